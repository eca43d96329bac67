package cardanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import co.sylavik.app.ui.views.CircularPulsingDrawable;

/**
 * Repeats a card's pulse: when one pulse ends the ring is shrunk back and the same animation starts
 * again (after its start delay). The card drops this listener and cancels the animation when it is
 * opened, which ends the repetition.
 */
public final class PulseListener extends AnimatorListenerAdapter {
    public final CircularPulsingDrawable drawable;

    public PulseListener(CircularPulsingDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        drawable.setCircleScale(0f);
        animation.start();
    }
}
