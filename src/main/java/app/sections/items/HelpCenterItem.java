/*
 * A profile section row that carries only its title, fixed when it is constructed.
 */
package app.sections.items;

import profilestate.ProfileSectionItem;

/** The help center row. */
public final class HelpCenterItem implements ProfileSectionItem {
    public final String title;

    public HelpCenterItem(String title) {
        this.title = title;
    }
}
