/*
 * Immutable value for a circle-creation screen: a required image, an optional title, description
 * and CTA text, a required list of circle propositions, and a bottom-CTA flag. equals and hashCode
 * compare all six fields, handling the optional ones null-safely, so an instance equals any
 * CircleCreateValue with the same values.
 */
package circles;

import java.util.List;
import java.util.Objects;

public final class CircleCreateValueModel extends CircleCreateValue {
    public final String ctaText;
    public final String description;
    public final List<CircleProposition> circles;
    public final String imageUrl;
    public final boolean bottomCtaEnabled;
    public final String title;

    /**
     * The argument order is image, title, description, CTA text, circles, flag, which differs from
     * the field order. A null image or circles list throws NullPointerException with the message
     * shown; the other text arguments may be null.
     */
    public CircleCreateValueModel(String str, String str2, String str3, String str4, List<CircleProposition> list, boolean z2) {
        Objects.requireNonNull(str, "Null image");
        this.imageUrl = str;
        this.title = str2;
        this.description = str3;
        Objects.requireNonNull(list, "Null circles");
        this.circles = list;
        this.bottomCtaEnabled = z2;
        this.ctaText = str4;
    }

    @Override
    public final List<CircleProposition> getCircles() {
        return this.circles;
    }

    @Override
    public final String getCtaText() {
        return this.ctaText;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public final boolean isBottomCtaEnabled() {
        return this.bottomCtaEnabled;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        return "CircleCreateValueModel{image=" + this.imageUrl + ", title=" + this.title + ", description=" + this.description + ", circles=" + this.circles + ", isBottomCtaEnabled=" + this.bottomCtaEnabled + ", cta=" + this.ctaText + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any CircleCreateValue can be equal, since the other side's values are read through its
        // getters rather than by an exact class check.
        if (obj instanceof CircleCreateValue) {
            CircleCreateValue circleCreateValue = (CircleCreateValue) obj;
            // The image and circles use plain equals because the constructor rejects null for
            // both; title and description go through Objects.equals.
            if (this.imageUrl.equals(circleCreateValue.getImageUrl()) && Objects.equals(this.title, circleCreateValue.getTitle()) && Objects.equals(this.description, circleCreateValue.getDescription()) && this.circles.equals(circleCreateValue.getCircles()) && this.bottomCtaEnabled == circleCreateValue.isBottomCtaEnabled()) {
                String str = this.ctaText;
                // ctaText, like title and description, is compared null-safely, so two null CTA
                // values count as equal.
                if (str == null ? circleCreateValue.getCtaText() == null : str.equals(circleCreateValue.getCtaText())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed into the running value and multiplied by 1000003. The flag
        // adds 1231 or 1237, the values Boolean.hashCode uses, and a null text field adds 0, so
        // objects equal by equals hash alike.
        int hashCode = (((((((((this.imageUrl.hashCode() ^ 1000003) * 1000003) ^ Objects.hashCode(this.title)) * 1000003) ^ Objects.hashCode(this.description)) * 1000003) ^ this.circles.hashCode()) * 1000003) ^ (this.bottomCtaEnabled ? 1231 : 1237)) * 1000003;
        String str = this.ctaText;
        return hashCode ^ (str == null ? 0 : str.hashCode());
    }
}
