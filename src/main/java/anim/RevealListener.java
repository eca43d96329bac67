package anim;

import android.view.View;

import listeners.ContentAnimatorListener;
import t4.ViewVisibilityController;

/** Hands the end of a card's completion reveal on to the content animation's listener. */
public final class RevealListener implements ViewVisibilityController {
    public final ContentAnimatorListener listener;

    public RevealListener(ContentAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        listener.g(view);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
