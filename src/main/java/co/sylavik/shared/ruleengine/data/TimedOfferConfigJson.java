/*
 * Carries a timed offer as public mutable fields, and compares and hashes instances by all eleven
 * of them. validate requires the four text fields and rejects a negative expirationHours. It then
 * rewrites the four color fields through b2_2.Z0 before checking them, so it changes the object as
 * well as checking it.
 */
package co.sylavik.shared.ruleengine.data;

import validation.Preconditions;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import java.util.Objects;

public class TimedOfferConfigJson implements Validatable {

    public String id;
    public String title;
    public String cta;
    public String deeplink;
    public String image;
    public String backgroundColor;
    public String textColor;
    public String ctaTextColor;
    public String ctaBackgroundColor;
    /**
     * Hours, 0 by default; validate accepts 0 and rejects negative values.
     */
    public int expirationHours;
    public String exclusionCondition;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, and a null o fails at this check.
        if (!(o instanceof TimedOfferConfigJson)) return false;

        TimedOfferConfigJson that = (TimedOfferConfigJson) o;

        return Objects.equals(id, that.id) &&
                Objects.equals(title, that.title) &&
                Objects.equals(cta, that.cta) &&
                Objects.equals(deeplink, that.deeplink) &&
                Objects.equals(image, that.image) &&
                Objects.equals(backgroundColor, that.backgroundColor) &&
                Objects.equals(textColor, that.textColor) &&
                Objects.equals(ctaTextColor, that.ctaTextColor) &&
                Objects.equals(ctaBackgroundColor, that.ctaBackgroundColor) &&
                expirationHours == that.expirationHours &&
                Objects.equals(exclusionCondition, that.exclusionCondition);

    }

    @Override
    public int hashCode() {
        // Uses the same eleven fields as equals, so equal objects hash alike. Objects.hash boxes
        // expirationHours to an Integer.
        return Objects.hash(id, title, cta, deeplink, image, backgroundColor, textColor, ctaTextColor,
                ctaBackgroundColor, expirationHours, exclusionCondition);
    }

    @Override
    public String toString() {
        return "TimedOfferConfigJson{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", cta='" + cta + '\'' +
                ", deeplink='" + deeplink + '\'' +
                ", image='" + image + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", textColor='" + textColor + '\'' +
                ", ctaTextColor='" + ctaTextColor + '\'' +
                ", ctaBackgroundColor='" + ctaBackgroundColor + '\'' +
                ", expirationHours='" + expirationHours + '\'' +
                ", exclusionCondition='" + exclusionCondition + '\'' +
                '}';
    }

    @Override
    public void validate() throws RuntimeException {
        // Required strings are checked before the colors; image and exclusionCondition are
        // optional.
        Preconditions.checkNotNullOrEmpty("id==nullOrEmpty", id);
        Preconditions.checkNotNullOrEmpty("title==nullOrEmpty", title);
        Preconditions.checkNotNullOrEmpty("cta==nullOrEmpty", cta);
        Preconditions.checkNotNullOrEmpty("deeplink==nullOrEmpty", deeplink);
        Preconditions.checkArgument(expirationHours >= 0, "expirationHours<0");

        // Reassigned before the checks below, so checkColor and later readers of these public
        // fields both see the b2_2.Z0 result. A hash taken before validate can therefore differ
        // from one taken after it.
        backgroundColor = b2_2.Z0(backgroundColor);
        textColor = b2_2.Z0(textColor);
        ctaTextColor = b2_2.Z0(ctaTextColor);
        ctaBackgroundColor = b2_2.Z0(ctaBackgroundColor);

        Preconditions.checkColor("backgroundColor", backgroundColor);
        Preconditions.checkColor("textColor", textColor);
        Preconditions.checkColor("ctaTextColor", ctaTextColor);
        Preconditions.checkColor("ctaBackgroundColor", ctaBackgroundColor);
    }
}
