package app.sections.items;

import profilestate.ProfileSectionItem;

/** The "join Sphere" row: its image, text and whether the premium button shows. */
public final class JoinSphereItem implements ProfileSectionItem {
    public final String image;
    public final String text;
    public final Boolean shouldShowPremiumButton;

    public JoinSphereItem(String image, String text, Boolean shouldShowPremiumButton) {
        this.image = image;
        this.text = text;
        this.shouldShowPremiumButton = shouldShowPremiumButton;
    }
}
