package app.sections.items;

import profilestate.ProfileSectionItem;

/** The notifications row and whether notifications are turned off. */
public final class NotificationsItem implements ProfileSectionItem {
    public final String title;
    public final Boolean areNotificationsDisabled;

    public NotificationsItem(String title, Boolean areNotificationsDisabled) {
        this.title = title;
        this.areNotificationsDisabled = areNotificationsDisabled;
    }
}
