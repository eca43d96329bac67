/*
 * A profile section entry whose single field, its title, is set once by the constructor.
 */
package app.sections.items;

import profilestate.ProfileSectionItem;

/** The invite-a-friend row. */
public final class InviteFriendItem implements ProfileSectionItem {
    public final String title;

    public InviteFriendItem(String title) {
        this.title = title;
    }
}
