package app.ui.adapter;

import app.feeditems.Builder;

/**
 * The circle setup card's row of a circle feed (layout_circle_setup_card, with the feed's setup
 * card listener).
 */
public final class TorsaBexItem {
    public final Builder card;

    public TorsaBexItem(Builder card) {
        this.card = card;
    }
}
