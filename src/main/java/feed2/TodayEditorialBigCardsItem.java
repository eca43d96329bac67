/*
 * Feed row for an editorial card stack, never hidden, keyed by the stack's built key.
 */
package feed2;

import app.editorial3.EditorialCardStack;

import java.util.Objects;

/**
 * EmptyBigCardsItem extends this class and inherits the same key, yet the getClass check in equals
 * keeps it from equalling a base item with an equal stack.
 */
public class TodayEditorialBigCardsItem extends FlaggedItem {
    public final EditorialCardStack cards;

    public TodayEditorialBigCardsItem(EditorialCardStack cards) {
        super(false);
        this.cards = cards;
    }

    @Override
    public final String getKey() {
        return "TodayEditorialBigCards_" + cards.buildKey();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TodayEditorialBigCardsItem that = (TodayEditorialBigCardsItem) o;
        return Objects.equals(cards, that.cards);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(super.hashCode(), cards);
    }
}
