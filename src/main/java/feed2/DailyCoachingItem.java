/*
 * Immutable feed item for one daily coaching entry. It holds display texts, an image, colors, a
 * call to action, a category, an author and a lock state, plus the time handed to TimedItem. Its
 * key is built from the coaching id, while equality and hashing take in every field together with
 * the parent's.
 */
package feed2;

import co.sylavik.shared.data.enums.DailyCoachingType;

import java.util.Objects;

import org.joda.time.DateTime;

public final class DailyCoachingItem extends TimedItem {
    public final String title;
    public final String description;
    public final String imageUrl;
    public final String deeplink;
    public final String coachingId;
    public final DailyCoachingType category;
    public final String cta;
    public final String ctaText;
    public final String backgroundColor;
    public final String textColor;
    public final String author;
    public final boolean isLocked;

    public DailyCoachingItem(DateTime time,
                             String title,
                             String description,
                             String imageUrl,
                             String deeplink,
                             String coachingId,
                             DailyCoachingType category,
                             String cta,
                             String ctaText,
                             String backgroundColor,
                             String textColor,
                             String author,
                             boolean isLocked) {
        // The second TimedItem argument is always true for coachings.
        super(time, true);
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.deeplink = deeplink;
        this.coachingId = coachingId;
        this.category = category;
        this.cta = cta;
        this.ctaText = ctaText;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.author = author;
        this.isLocked = isLocked;
    }

    @Override
    public String getKey() {
        // Coaching id abc gives DailyCoaching_abc, so coachings with one id share a key even when
        // other fields differ. DailyCoachingsGroupItem concatenates these keys to build its own.
        return "DailyCoaching_" + coachingId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the class is final, this instanceof check admits only DailyCoachingItem
        // instances and so acts like the getClass checks used elsewhere; null fails it too.
        if (!(o instanceof DailyCoachingItem)) return false;
        if (!super.equals(o)) return false;

        DailyCoachingItem that = (DailyCoachingItem) o;
        // The category is an enum and is compared by identity. The remaining references go through
        // Objects.equals, which treats two nulls as equal.
        return isLocked == that.isLocked &&
                Objects.equals(title, that.title) &&
                Objects.equals(description, that.description) &&
                Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(deeplink, that.deeplink) &&
                Objects.equals(coachingId, that.coachingId) &&
                category == that.category &&
                Objects.equals(cta, that.cta) &&
                Objects.equals(ctaText, that.ctaText) &&
                Objects.equals(backgroundColor, that.backgroundColor) &&
                Objects.equals(textColor, that.textColor) &&
                Objects.equals(author, that.author);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, plus the parent's hash, so equal items hash
        // alike.
        return Objects.hash(super.hashCode(), title, description, imageUrl, deeplink, coachingId, category, cta, ctaText, backgroundColor, textColor, author, isLocked);
    }
}
