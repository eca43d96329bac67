package feeditems;

import co.sylavik.shared.data.Card;
import feed2.FlaggedItem;

/**
 * The stats card of the Today feed: the card it shows, keyed like the other card items.
 */
public final class StatsCardItem extends FlaggedItem {

    public final Card card;

    public StatsCardItem(boolean hidden, Card card) {
        super(hidden);
        this.card = card;
    }

    @Override
    public String getKey() {
        return "Card_" + card.getRowIdValue();
    }
}
