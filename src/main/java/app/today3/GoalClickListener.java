package app.today3;

import android.view.View;

import app.today2.TodayViewBase;
import co.sylavik.app.ui.screen.main.today.viewholder.GoalViewHolder;
import feed2.InProgressItem;

import java.util.Objects;
import java.util.Optional;

/**
 * Action 0 opens the goal item. Any other action value removes it (its remove button).
 */
public final class GoalClickListener implements View.OnClickListener {
    public final int action;
    public final GoalViewHolder holder;

    public GoalClickListener(GoalViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final int viewType = GoalViewHolder.VIEW_TYPE;
                final GoalViewHolder goalHolder = holder;
                final Optional<InProgressItem> item = goalHolder.getItem();
                final TodayViewBase listener = goalHolder.listener;
                // Checked before the item, so a missing listener throws even when the holder has
                // no item.
                Objects.requireNonNull(listener);
                // With no item bound the click is ignored.
                if (item.isPresent()) {
                    listener.onSkillLevelClicked(item.get());
                }
                return;
            }
            default: {
                final int viewType = GoalViewHolder.VIEW_TYPE;
                final GoalViewHolder goalHolder = holder;
                final Optional<InProgressItem> item = goalHolder.getItem();
                final TodayViewBase listener = goalHolder.listener;
                Objects.requireNonNull(listener);
                if (item.isPresent()) {
                    // The remove button of the revealed overlay: the card is dismissed, which for
                    // an InProgressItem tracks "Goal Card Removed" and removes the goal
                    // (background2.DispatchCallable 26).
                    listener.dismissCard(item.get());
                }
            }
        }
    }
}
