/*
 * Wraps a card as a feed item with a false dismissal flag.
 */
package feed2;

import co.sylavik.shared.data.Card;

public final class PendingCardItem extends CardItem {

    public PendingCardItem(Card card) {
        super(false, card);
    }
}
