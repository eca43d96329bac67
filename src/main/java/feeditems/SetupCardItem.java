package feeditems;

import co.sylavik.shared.data.Card;
import feed2.CardItem;

/**
 * The setup card of the Today feed; opening it dismisses the card once onboarding is complete.
 */
public final class SetupCardItem extends CardItem {

    public SetupCardItem(boolean dismiss, Card card) {
        super(dismiss, card);
    }
}
