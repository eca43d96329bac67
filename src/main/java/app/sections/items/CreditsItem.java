/*
 * An immutable credits row for the profile section list, holding a title and an image string that
 * are fixed at construction.
 */
package app.sections.items;

import profilestate.ProfileSectionItem;

/** The credits row with its image. */
public final class CreditsItem implements ProfileSectionItem {
    public final String title;
    public final String image;

    public CreditsItem(String title, String image) {
        this.title = title;
        this.image = image;
    }
}
