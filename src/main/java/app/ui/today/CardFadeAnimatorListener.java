/*
 * Bridges view animation callbacks to a fade listener: animation start calls its onStart and
 * animation end calls its onEnd, and the animated view is ignored.
 */
package app.ui.today;

import android.view.View;

import animation.ViewAnimatorListenerBase;
import cards.CardAnimations;

public final class CardFadeAnimatorListener extends ViewAnimatorListenerBase {
    public final CardAnimations.Listener action;

    public CardFadeAnimatorListener(CardAnimations.FadeListener fadeListener) {
        this.action = fadeListener;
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
