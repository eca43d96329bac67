/*
 * A card feed item whose dismissal flag is chosen by the caller.
 */
package feed2;

import co.sylavik.shared.data.Card;

/**
 * The sphere letter card.
 */
public final class PlaceholderCardItem extends CardItem {

    public PlaceholderCardItem(boolean dismiss, Card card) {
        super(dismiss, card);
    }
}
