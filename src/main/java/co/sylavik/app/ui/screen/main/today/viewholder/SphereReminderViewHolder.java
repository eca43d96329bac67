package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.ViewGroup;

import app.storage.UserStorage;
import app.today2.TodayViewBase;

import co.sylavik.app.R;

import feed2.AlwaysVisibleCardItem;

/**
 * The sphere's reminder card (AlwaysVisibleCardItem, TodayAdapter view type 19): its button opens
 * the card through the presenter (the handler of that item type).
 */
public class SphereReminderViewHolder extends ButtonCardViewHolder<AlwaysVisibleCardItem> {

    public SphereReminderViewHolder(ViewGroup parent, UserStorage userStorage, TodayViewBase listener) {
        super(parent, R.layout.card_sphere_reminder, userStorage, listener);
    }

    @Override
    protected final void open(AlwaysVisibleCardItem item) {
        listener.onQuoteCardClicked(item);
    }
}
