/*
 * Handles the two click targets of a ritual card by action code. Action 0 routes the holder's
 * current item through an ActionConsumer of kind 3, which ends in
 * TodayViewBase.onRitualCardClicked; any other action calls onRitualCardStartClicked directly.
 * Both branches do nothing when the holder has no item.
 */
package app.today3;

import android.view.View;

import app.today2.TodayViewBase;
import co.sylavik.app.ui.screen.main.today.viewholder.RitualViewHolder;
import feed2.RitualItem;
import functional.Consumer2;

import java.util.Objects;
import java.util.Optional;

public final class RitualActionClickListener implements View.OnClickListener {
    public final int action;
    public final RitualViewHolder holder;

    public RitualActionClickListener(RitualViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final int viewType = RitualViewHolder.DEFAULT_INDEX;
                final RitualViewHolder ritualHolder = holder;
                final Optional<RitualItem> item = ritualHolder.getItem();
                final TodayViewBase listener = ritualHolder.listener;
                // A null listener throws NullPointerException here, even when no item is present.
                Objects.requireNonNull(listener);
                // Kind 3 makes the consumer cast its argument to RitualItem and call
                // onRitualCardClicked on the listener.
                final Consumer2 consumer = new ActionConsumer(listener, 3);
                if (item.isPresent()) {
                    consumer.accept(item.get());
                }
                return;
            }
            default: {
                final int viewType = RitualViewHolder.DEFAULT_INDEX;
                final RitualViewHolder ritualHolder = holder;
                final Optional<RitualItem> item = ritualHolder.getItem();
                final TodayViewBase listener = ritualHolder.listener;
                Objects.requireNonNull(listener);
                if (item.isPresent()) {
                    listener.onRitualCardStartClicked(item.get());
                }
            }
        }
    }
}
