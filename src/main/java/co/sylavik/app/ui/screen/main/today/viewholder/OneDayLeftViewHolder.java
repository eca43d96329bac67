/*
 * Adapts a LifecycleCardItem2 to the lifecycle card base: config hands the base the item's config
 * field, and open sends the item to the listener's review-card handler.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.ViewGroup;

import co.sylavik.app.R;
import co.sylavik.shared.ruleengine.data.LifecycleCardConfig;

import feed2.LifecycleCardItem2;

import app.storage.UserStorage;
import app.today2.TodayViewBase;

/**
 * Lifecycle card of the ONE_DAY_LEFT type; the presenter opens it as a review card.
 */
public class OneDayLeftViewHolder extends LifecycleCardViewHolder<LifecycleCardItem2> {

    /**
     * Only the layout, card_one_day_left, is chosen here. Storage and listener go straight to the
     * base.
     */
    public OneDayLeftViewHolder(ViewGroup parent, UserStorage userStorage, TodayViewBase listener) {
        super(parent, R.layout.card_one_day_left, userStorage, listener);
    }

    @Override
    protected final LifecycleCardConfig config(LifecycleCardItem2 cardItem) {
        return cardItem.config;
    }

    @Override
    protected final void open(LifecycleCardItem2 cardItem) {
        listener.onReviewCardClicked(cardItem);
    }
}
