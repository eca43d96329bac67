package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.ViewGroup;

import app.storage.UserStorage;
import app.today2.TodayViewBase;

import co.sylavik.app.R;

import feed2.LockedCardItem;

/**
 * The feedback card (LockedCardItem, TodayAdapter view type 9): its button asks the presenter for
 * the feedback flow.
 */
public class RateViewHolder extends ButtonCardViewHolder<LockedCardItem> {

    public RateViewHolder(ViewGroup parent, UserStorage userStorage, TodayViewBase listener) {
        super(parent, R.layout.card_rate, userStorage, listener);
    }

    @Override
    protected final void open(LockedCardItem item) {
        listener.onFeedbackCardClicked(item);
    }
}
