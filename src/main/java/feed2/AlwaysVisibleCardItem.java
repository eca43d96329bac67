/*
 * A card feed item that reports itself available whatever the card's dismiss column says.
 */
package feed2;

import co.sylavik.shared.data.Card;

public final class AlwaysVisibleCardItem extends CardItem {
    @Override
    public boolean isAvailable() {
        return true;
    }

    public AlwaysVisibleCardItem(boolean dismiss, Card card) {
        super(dismiss, card);
    }

}
