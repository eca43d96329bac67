// Stand-in for Firebase Dynamic Links' pending link data under the renamed name of the shipped
// build (app.links.DynamicLinkData): the link it holds.
package app.links;

import app.links.model.DynamicLink;

public class DynamicLinkData {
    public final DynamicLink link;

    public DynamicLinkData(DynamicLink link) {
        this.link = link;
    }
}
