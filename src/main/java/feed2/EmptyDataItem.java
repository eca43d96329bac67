/*
 * Wraps a Card as a CardItem, forwarding the caller's dismiss flag unchanged.
 */
package feed2;

import co.sylavik.shared.data.Card;

public final class EmptyDataItem extends CardItem {
    // The internet required card.
    public EmptyDataItem(boolean dismiss, Card card) {
        super(dismiss, card);
    }
}
