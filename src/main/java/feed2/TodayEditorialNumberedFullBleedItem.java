/*
 * Never-hidden full-bleed editorial item paired with a position number, where both number and
 * content shape its key, equality and hash.
 */
package feed2;

import app.editorial3.EditorialCardItem;

import java.util.Objects;

public final class TodayEditorialNumberedFullBleedItem extends FlaggedItem {
    public final EditorialCardItem content;
    public final int number;

    public TodayEditorialNumberedFullBleedItem(EditorialCardItem content, int number) {
        super(false);
        this.content = content;
        this.number = number;
    }

    @Override
    public final String getKey() {
        // Number 3 with identifier "abc" gives "TodayEditorialNumberedFullBleed_3.abc", so the
        // same content at two positions gets two keys.
        return "TodayEditorialNumberedFullBleed_" + number + "." + content.getContentIdentifier();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TodayEditorialNumberedFullBleedItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TodayEditorialNumberedFullBleedItem that = (TodayEditorialNumberedFullBleedItem) o;
        // Boxing the ints for Objects.equals gives the same result as comparing number with ==.
        return Objects.equals(content, that.content)
                && Objects.equals(Integer.valueOf(number), Integer.valueOf(that.number));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(super.hashCode(), content, number);
    }
}
