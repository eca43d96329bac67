/*
 * Immutable value for a timed offer: texts, image, colors, call to action, expiry hours, a
 * countdown flag, an optional exclusion condition and a start date. The constructor rejects null
 * for every reference field except exclusionCondition. The getters expose the values to
 * TimedOfferBase callers, and equals and hashCode work field by field, so offers with equal values
 * match.
 */
package feed2;

import org.joda.time.DateTime;

/**
 * Immutable value implementation of {@link TimedOfferBase}.
 */
public final class TimedOfferItem extends TimedOfferBase {

    public final String id;
    public final String title;
    public final String cta;
    public final String deeplink;
    public final String image;
    public final String backgroundColor;
    public final String textColor;
    public final String ctaTextColor;
    public final String ctaBackgroundColor;
    /**
     * Stored as given with no range check, and returned unchanged by getRawExpirationHours.
     */
    public final int expirationHours;
    public final boolean hideCountDown;
    /**
     * The only reference field that may be null.
     */
    public final String exclusionCondition;
    public final DateTime startDate;

    public TimedOfferItem(String id,
                          String title,
                          String cta,
                          String deeplink,
                          String image,
                          String backgroundColor,
                          String textColor,
                          String ctaTextColor,
                          String ctaBackgroundColor,
                          int expirationHours,
                          boolean hideCountDown,
                          String exclusionCondition,
                          DateTime startDate) {
        // Each null check runs just before its field is assigned. The first null argument in
        // parameter order therefore decides the message, such as Null title, and construction
        // stops there.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (cta == null) {
            throw new NullPointerException("Null cta");
        }
        this.cta = cta;
        if (deeplink == null) {
            throw new NullPointerException("Null deeplink");
        }
        this.deeplink = deeplink;
        if (image == null) {
            throw new NullPointerException("Null image");
        }
        this.image = image;
        if (backgroundColor == null) {
            throw new NullPointerException("Null backgroundColor");
        }
        this.backgroundColor = backgroundColor;
        if (textColor == null) {
            throw new NullPointerException("Null textColor");
        }
        this.textColor = textColor;
        if (ctaTextColor == null) {
            throw new NullPointerException("Null ctaTextColor");
        }
        this.ctaTextColor = ctaTextColor;
        if (ctaBackgroundColor == null) {
            throw new NullPointerException("Null ctaBackgroundColor");
        }
        this.ctaBackgroundColor = ctaBackgroundColor;
        // expirationHours and hideCountDown are primitives and exclusionCondition may be null, so
        // these three assignments need no check.
        this.expirationHours = expirationHours;
        this.hideCountDown = hideCountDown;
        this.exclusionCondition = exclusionCondition;
        // startDate is checked last, after the optional fields.
        if (startDate == null) {
            throw new NullPointerException("Null startDate");
        }
        this.startDate = startDate;
    }

    @Override
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public String getCta() {
        return cta;
    }

    @Override
    public String getCtaBackgroundColor() {
        return ctaBackgroundColor;
    }

    @Override
    public String getCtaTextColor() {
        return ctaTextColor;
    }

    /**
     * Accepts any TimedOfferBase and compares through its getters, so another subclass with the
     * same values counts as equal. exclusionCondition is the only field compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof TimedOfferBase) {
            TimedOfferBase that = (TimedOfferBase) o;
            // The other offer's values come through TimedOfferBase getters, using the raw forms
            // for the expiry hours and the exclusion condition. If any other getter returns null,
            // the String or DateTime equals call returns false.
            return id.equals(that.getOfferId()) &&
                    title.equals(that.getTitle()) &&
                    cta.equals(that.getCta()) &&
                    deeplink.equals(that.getDeeplink()) &&
                    image.equals(that.getImage()) &&
                    backgroundColor.equals(that.getBackgroundColor()) &&
                    textColor.equals(that.getTextColor()) &&
                    ctaTextColor.equals(that.getCtaTextColor()) &&
                    ctaBackgroundColor.equals(that.getCtaBackgroundColor()) &&
                    expirationHours == that.getRawExpirationHours() &&
                    hideCountDown == that.isHideCountDown() &&
                    (exclusionCondition == null ? that.getRawExclusionCondition() == null : exclusionCondition.equals(that.getRawExclusionCondition())) &&
                    startDate.equals(that.getStartDate());
        }
        return false;
    }

    @Override
    public String getDeeplink() {
        return deeplink;
    }

    /**
     * Returns the condition as stored, which may be null. equals reads the other offer's condition
     * through this same raw getter.
     */
    @Override
    public String getRawExclusionCondition() {
        return exclusionCondition;
    }

    @Override
    public int getRawExpirationHours() {
        return expirationHours;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in that field's hash. Swapping the order of two fields therefore changes the
        // result, and overflow wraps as ordinary int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= cta.hashCode();
        h *= 1000003;
        h ^= deeplink.hashCode();
        h *= 1000003;
        h ^= image.hashCode();
        h *= 1000003;
        h ^= backgroundColor.hashCode();
        h *= 1000003;
        h ^= textColor.hashCode();
        h *= 1000003;
        h ^= ctaTextColor.hashCode();
        h *= 1000003;
        h ^= ctaBackgroundColor.hashCode();
        h *= 1000003;
        // The int itself serves as its hash, so 24 hours XORs in 24.
        h ^= expirationHours;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= hideCountDown ? 1231 : 1237;
        h *= 1000003;
        // A null exclusion condition contributes 0, in line with equals treating two nulls as
        // equal.
        h ^= (exclusionCondition == null) ? 0 : exclusionCondition.hashCode();
        h *= 1000003;
        h ^= startDate.hashCode();
        return h;
    }

    @Override
    public boolean isHideCountDown() {
        return hideCountDown;
    }

    @Override
    public String getOfferId() {
        return id;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public DateTime getStartDate() {
        return startDate;
    }

    @Override
    public String getTextColor() {
        return textColor;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Lists every field under the label TimedOfferModel.
        return "TimedOfferModel{" +
                "id=" + id +
                ", title=" + title +
                ", cta=" + cta +
                ", deeplink=" + deeplink +
                ", image=" + image +
                ", backgroundColor=" + backgroundColor +
                ", textColor=" + textColor +
                ", ctaTextColor=" + ctaTextColor +
                ", ctaBackgroundColor=" + ctaBackgroundColor +
                ", expirationHours=" + expirationHours +
                ", hideCountDown=" + hideCountDown +
                ", exclusionCondition=" + exclusionCondition +
                ", startDate=" + startDate +
                "}";
    }
}
