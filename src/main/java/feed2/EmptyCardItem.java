package feed2;

import co.sylavik.shared.data.Card;

/**
 * The alarm saving mode card.
 */
public final class EmptyCardItem extends CardItem {
    public EmptyCardItem(boolean dismiss, Card card) {
        super(dismiss, card);
    }
}
