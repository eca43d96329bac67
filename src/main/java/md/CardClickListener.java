package md;

import app.feedback2.ItemActionListener;

/**
 * A click on a Today card, chosen by kind: the same clicks as app.feedback2.ItemActionListener.
 * Kind 3 is the card body of a daily coaching card (DailyCoachingViewHolder).
 */
public final class CardClickListener extends ItemActionListener {

    public CardClickListener(int kind, Object receiver, Object argument) {
        super(kind, receiver, argument);
    }
}
