package members;

/**
 * Holder class for general CTA Data.
 */
public final class MembersCtaData extends MembersCta {
    public final String ctaText;
    public final String ctaColor;
    public final String shareDeepLink;

    /**
     * Create a Members CTA holder object.
     *
     * @param ctaText        - a text for CTA button
     * @param ctaColor       - a color for CTA background
     * @param shareDeepLink  - a Share deep link.
     */
    public MembersCtaData(String ctaText,
                          String ctaColor,
                          String shareDeepLink) {
        // ctaText is not checked and may be null; ctaColor and shareDeepLink are required, and a
        // null for either throws NullPointerException naming the field.
        this.ctaText = ctaText;
        if (ctaColor == null) {
            throw new NullPointerException("Null ctaColor");
        }
        this.ctaColor = ctaColor;
        if (shareDeepLink == null) {
            throw new NullPointerException("Null shareDeepLink");
        }
        this.shareDeepLink = shareDeepLink;
    }

    @Override
    public final String ctaColor() {
        return ctaColor;
    }

    @Override
    public final String ctaText() {
        return ctaText;
    }

    @Override
    public final String shareDeepLink() {
        return shareDeepLink;
    }

    /**
     * String concatenation prints a null ctaText as "null"; the other two fields are never null.
     */
    @Override
    public final String toString() {
        return "MembersCtaData{"
                + "ctaText=" + ctaText + ", "
                + "ctaColor=" + ctaColor + ", "
                + "shareDeepLink=" + shareDeepLink
                + "}";
    }
}
