/*
 * Holds the card_swipe layout for a FeaturedCardItem and adds no binding or animation of its own,
 * so all its behavior comes from BaseViewHolder.
 */
package app.today3;

import android.view.ViewGroup;

import app.today2.TodayViewBase;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;
import feed2.FeaturedCardItem;

public final class SwipeCardViewHolder extends BaseViewHolder<FeaturedCardItem> {
    public SwipeCardViewHolder(ViewGroup parent, TodayViewBase listener) {
        super(parent, R.layout.card_swipe, listener);
    }
}
