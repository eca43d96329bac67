package streak;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;
import co.sylavik.app.ui.screen.main.today.viewholder.streak.StreakView;

import app.today2.TodayViewBase;

import feed2.StreakItem;

/**
 * Today row of the streak (TodayAdapter view type 48): a StreakView, which draws the streak card of
 * the item it is given.
 */
public final class EmptyHolder extends BaseViewHolder<StreakItem> {
    public final StreakView streakView;

    public EmptyHolder(ViewGroup parent, TodayViewBase listener) {
        super(new StreakView(parent.getContext(), null), listener);
        streakView = (StreakView) itemView;
        streakView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bind(StreakItem item) {
        super.bind(item);
        streakView.setItem(item);
    }
}
