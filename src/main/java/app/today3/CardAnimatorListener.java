/*
 * Forwards entry-animation callbacks to a CardEnterAnimatorListener, always passing the holder's
 * itemView rather than the view the animation reports. On end it first clears the listener on the
 * completion state and then notifies the delegate; start and cancel are forwarded unchanged.
 */
package app.today3;

import android.view.View;

import app.ui.today.CardEnterAnimatorListener;
import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder;
import t4.ViewPropertyState;
import t4.ViewVisibilityController;

public final class CardAnimatorListener implements ViewVisibilityController {
    public final BaseViewHolder holder;
    public final ViewVisibilityController delegate;
    public final ViewPropertyState completion;

    public CardAnimatorListener(
            BaseViewHolder holder,
            CardEnterAnimatorListener delegate,
            ViewPropertyState completion) {
        this.holder = holder;
        this.delegate = delegate;
        this.completion = completion;
    }

    @Override
    public final void onAnimationStart(View view) {
        // The view argument is ignored; the delegate always receives holder.itemView.
        delegate.onAnimationStart(holder.itemView);
    }

    @Override
    public final void onAnimationEnd(View view) {
        // completion's listener is cleared before the delegate's end callback runs.
        completion.setListener(null);
        delegate.onAnimationEnd(holder.itemView);
    }

    @Override
    public final void onAnimationCancel(View view) {
        // Unlike onAnimationEnd, cancel leaves completion's listener in place.
        delegate.onAnimationCancel(holder.itemView);
    }
}
