/*
 * A card feed item whose dismissal flag is always constructed as false.
 */
package feed2;

import co.sylavik.shared.data.Card;

public final class FeaturedCardItem extends CardItem {

    public FeaturedCardItem(Card card) {
        super(false, card);
    }
}
