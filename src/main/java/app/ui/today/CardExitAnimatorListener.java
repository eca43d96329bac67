/*
 * Forwards exit animation start and end to an exit listener, and on end also restores the card in
 * the owning item animator. When the animation ends it removes the holder's item key from the
 * animator's pending keys, shows the holder's content again, and only then calls onEnd, so the
 * listener sees the card already restored.
 */
package app.ui.today;

import android.view.View;

import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;

import animation.ViewAnimatorListenerBase;
import cards.CardAnimations;

public final class CardExitAnimatorListener extends ViewAnimatorListenerBase {
    public final CardAnimations.Listener action;
    public final BaseViewHolder holder;
    public final TodayItemAnimator owner;

    public CardExitAnimatorListener(TodayItemAnimator todayItemAnimator, CardAnimations.ExitListener exitListener, BaseViewHolder baseViewHolder) {
        this.owner = todayItemAnimator;
        this.action = exitListener;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onAnimationEnd(View view) {
        TodayItemAnimator todayItemAnimator = this.owner;
        todayItemAnimator.getClass();
        BaseViewHolder baseViewHolder = this.holder;
        String str = baseViewHolder.itemKey;
        // A holder with a null item key skips the removal but is still shown and reported.
        if (str != null) {
            todayItemAnimator.pendingKeys.remove(str);
        }
        baseViewHolder.showContent();
        this.action.onEnd();
    }

    @Override
    public final void onAnimationStart(View view) {
        this.action.onStart();
    }
}
