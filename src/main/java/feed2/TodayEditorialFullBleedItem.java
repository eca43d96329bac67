/*
 * Never-hidden feed item for one full-bleed editorial card, keyed by its content identifier and
 * equal when the contents are equal.
 */
package feed2;

import app.editorial3.EditorialCardItem;

import java.util.Objects;

public final class TodayEditorialFullBleedItem extends FlaggedItem {
    public final EditorialCardItem content;

    public TodayEditorialFullBleedItem(EditorialCardItem content) {
        super(false);
        this.content = content;
    }

    /**
     * getContentIdentifier is called on content, so content must be non-null here even though
     * equals and hashCode accept null.
     */
    @Override
    public final String getKey() {
        return "TodayEditorialFullBleed_" + content.getContentIdentifier();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TodayEditorialFullBleedItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TodayEditorialFullBleedItem that = (TodayEditorialFullBleedItem) o;
        return Objects.equals(content, that.content);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(super.hashCode(), content);
    }
}
