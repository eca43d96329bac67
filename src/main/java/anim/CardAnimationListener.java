package anim;

import android.view.View;
import android.view.animation.Animation;

import t4.ViewVisibilityController;

/**
 * Tells a card's enter listener, with the card's view, when its view animation starts and ends.
 */
public final class CardAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final ViewVisibilityController listener;

    public CardAnimationListener(View view, ViewVisibilityController listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        listener.onAnimationStart(view);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        listener.onAnimationEnd(view);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
