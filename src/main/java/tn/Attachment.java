package tn;

import co.sylavik.shared.domain.DomainValidationException;

/**
 * What a post links to: its deep link and kind, and what the post shows of it (title, subtitle,
 * type label, image, background colour, theme, premium).
 */
public class Attachment {

    private final String deepLink;
    private final String kind;
    private final String title;
    private final String subtitle;
    private final String typeLabel;
    private final String image;
    private final String backgroundColor;
    private final int theme;
    private final boolean premium;

    private Attachment(String deepLink, String kind, String title, String subtitle, String typeLabel,
                       String image, String backgroundColor, int theme, boolean premium) {
        this.deepLink = deepLink;
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.typeLabel = typeLabel;
        this.image = image;
        this.backgroundColor = backgroundColor;
        this.theme = theme;
        this.premium = premium;
    }

    /** The deep link is required; a missing one fails validation. */
    public static Attachment create(String deepLink, String kind, String title, String subtitle,
                                    String typeLabel, String image, String backgroundColor, int theme,
                                    boolean premium) throws DomainValidationException {
        if (deepLink == null) {
            throw DomainValidationException.fromValidationError("Attachment", null,
                    new NullPointerException("Null deepLink"));
        }
        return new Attachment(deepLink, kind, title, subtitle, typeLabel, image, backgroundColor, theme,
                premium);
    }

    /** Whether it can be shown as it is: title, subtitle, type label and image are all there. */
    public boolean isComplete() {
        return title != null && subtitle != null && typeLabel != null && image != null;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getKind() {
        return kind;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public String getImage() {
        return image;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getTheme() {
        return theme;
    }

    public boolean isPremium() {
        return premium;
    }
}
