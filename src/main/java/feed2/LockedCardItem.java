/*
 * A card feed item constructed with its dismissal flag set to false.
 */
package feed2;

import co.sylavik.shared.data.Card;

public final class LockedCardItem extends CardItem {

    public LockedCardItem(Card card) {
        super(false, card);
    }

}
