/*
 * Bridges view animation callbacks to an enter listener: animation start calls its onStart and
 * animation end calls its onEnd, and the animated view is ignored.
 */
package app.ui.today;

import android.view.View;

import animation.ViewAnimatorListenerBase;
import cards.CardAnimations;

public final class CardEnterAnimatorListener extends ViewAnimatorListenerBase {
    public final CardAnimations.Listener action;

    public CardEnterAnimatorListener(CardAnimations.EnterListener enterListener) {
        this.action = enterListener;
    }

    @Override
    public final void onAnimationEnd(View view) {
        this.action.onEnd();
    }

    @Override
    public final void onAnimationStart(View view) {
        this.action.onStart();
    }
}
