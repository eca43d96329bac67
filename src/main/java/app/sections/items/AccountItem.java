/*
 * An immutable value for the profile screen's account row; the constructor sets each field once,
 * and readers use the fields directly.
 */
package app.sections.items;

import profilestate.ProfileSectionItem;

/** The account row: title, upgrade button text, the title's first letter, subtitle and the profile picture. */
public final class AccountItem implements ProfileSectionItem {
    public final String title;
    public final String upgradeTitle;
    public final String initial;
    public final String subtitle;
    public final String pictureUrl;
    public final String picturePath;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false, and readers must check
     * for null before unboxing it.
     */
    public final Boolean hasUpgradeButton;

    public AccountItem(String title, String upgradeTitle, String initial, String subtitle, String pictureUrl, String picturePath, Boolean hasUpgradeButton) {
        this.title = title;
        this.upgradeTitle = upgradeTitle;
        this.initial = initial;
        this.subtitle = subtitle;
        this.pictureUrl = pictureUrl;
        this.picturePath = picturePath;
        this.hasUpgradeButton = hasUpgradeButton;
    }
}
