package app.sections.items;

import profilestate.ProfileSectionItem;

/** The view (or create) profile row. */
public final class ViewProfileItem implements ProfileSectionItem {
    public final String title;

    public ViewProfileItem(String title) {
        this.title = title;
    }
}
