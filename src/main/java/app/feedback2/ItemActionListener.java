package app.feedback2;

import android.view.View;

import app.today3.DailyCoachingViewHolder;

import feed2.DailyCoachingItem;

/**
 * A click on a Today card, chosen by kind. Kind 3 (the play button of a daily coaching card,
 * DailyCoachingViewHolder; md.CardClickListener for its body) opens the coaching, as the card's
 * options button does (app.ui.listeners2.ClickDispatcher 5).
 */
public class ItemActionListener implements View.OnClickListener {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ItemActionListener(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((DailyCoachingViewHolder) receiver).listener.onDailyCoachingClicked((DailyCoachingItem) argument);
                return;
            default:
                throw new IllegalStateException("Unknown " + getClass().getSimpleName() + " kind " + kind);
        }
    }
}
