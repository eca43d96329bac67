/*
 * Forwards fade-animation callbacks to a CardFadeAnimatorListener, passing the animated view
 * itself. On cancel it first returns the view's translation to zero on each axis whose flag is
 * nonzero; on end it clears the completion state's listener and then notifies the delegate.
 */
package app.today3;

import android.view.View;

import app.ui.today.CardFadeAnimatorListener;
import animation.ViewAnimatorListenerBase;
import t4.ViewPropertyState;
import t4.ViewVisibilityController;

public final class ResetTranslationListener extends ViewAnimatorListenerBase {
    public final ViewVisibilityController delegate;
    /**
     * Used only as flags: any nonzero value means reset that axis to 0, and the value itself is
     * never applied.
     */
    public final int resetX;
    public final int resetY;
    public final ViewPropertyState completion;

    public ResetTranslationListener(
            CardFadeAnimatorListener delegate,
            int resetX,
            int resetY, ViewPropertyState completion
    ) {
        this.delegate = delegate;
        this.resetX = resetX;
        this.resetY = resetY;
        this.completion = completion;
    }

    @Override
    public final void onAnimationEnd(View view) {
        // completion's listener is cleared before the delegate's end callback runs, as in the card
        // enter and exit listeners.
        completion.setListener(null);
        delegate.onAnimationEnd(view);
    }

    @Override
    public final void onAnimationCancel(View view) {
        // For resetX 5 and resetY 0, a cancelled animation leaves translationX at 0 and
        // translationY wherever the animation stopped.
        if (resetX != 0) {
            view.setTranslationX(0);
        }
        if (resetY != 0) {
            view.setTranslationY(0);
        }
        // The delegate is told of the cancel only after the translations are reset, and
        // completion's listener is not cleared here.
        delegate.onAnimationCancel(view);
    }

    @Override
    public final void onAnimationStart(View view) {
        delegate.onAnimationStart(view);
    }
}
