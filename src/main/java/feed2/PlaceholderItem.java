/*
 * Wraps a Card as a CardItem, forwarding the caller's dismiss flag unchanged.
 */
package feed2;

import co.sylavik.shared.data.Card;

public final class PlaceholderItem extends CardItem {
    /**
     * The enable alarms card.
     */
    public PlaceholderItem(boolean dismiss, Card card) {
        super(dismiss, card);
    }
}
