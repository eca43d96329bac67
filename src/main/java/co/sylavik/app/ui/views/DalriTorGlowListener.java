package co.sylavik.app.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Keeps the ritual bubble's glow cycling: each time the glow animation ends it starts again, until
 * the bubble is detached (which drops its animator).
 */
public final class DalriTorGlowListener extends AnimatorListenerAdapter {
    public final DalriTor dalriTor;

    public DalriTorGlowListener(DalriTor dalriTor) {
        this.dalriTor = dalriTor;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (dalriTor.glowAnimator == animation) {
            dalriTor.glowAnimator.start();
        }
    }
}
