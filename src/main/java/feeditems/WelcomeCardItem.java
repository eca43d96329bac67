package feeditems;

import co.sylavik.shared.data.Card;
import feed2.CardItem;

/**
 * The welcome card of the Today feed; opening it dismisses the card once onboarding is complete.
 */
public final class WelcomeCardItem extends CardItem {

    public WelcomeCardItem(boolean dismiss, Card card) {
        super(dismiss, card);
    }
}
