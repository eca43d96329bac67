/*
 * Adapts a LifecycleCardItem to the lifecycle card base with the card_sphere_subscribers layout:
 * config hands the base the item's lifecycleConfig field, and open sends the item to the
 * listener's training-card handler.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.ViewGroup;

import co.sylavik.app.R;
import co.sylavik.shared.ruleengine.data.LifecycleCardConfig;

import feed2.LifecycleCardItem;

import app.storage.UserStorage;
import app.today2.TodayViewBase;

/**
 * Lifecycle card of the sphere's subscribers; the presenter opens it as a training card.
 */
public class SphereSubscribersViewHolder extends LifecycleCardViewHolder<LifecycleCardItem> {

    public SphereSubscribersViewHolder(ViewGroup parent, UserStorage userStorage, TodayViewBase listener) {
        super(parent, R.layout.card_sphere_subscribers, userStorage, listener);
    }

    @Override
    protected final LifecycleCardConfig config(LifecycleCardItem cardItem) {
        // This item type's field is lifecycleConfig, while LifecycleCardItem2 exposes config.
        return cardItem.lifecycleConfig;
    }

    @Override
    protected final void open(LifecycleCardItem cardItem) {
        listener.onTrainingCardClicked(cardItem);
    }
}
