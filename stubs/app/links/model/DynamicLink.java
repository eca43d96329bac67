// Stand-in for Firebase Dynamic Links' link data under the renamed name of the shipped build
// (app.links.model.DynamicLink): the deep link it carries.
package app.links.model;

public class DynamicLink {
    public final String deepLink;

    public DynamicLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
