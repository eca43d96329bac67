package co.sylavik.app.ui.screen.main.today.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener of a ritual card's pulse. The pulse repeats until it is cancelled (the card is detached
 * or rebound); when it ends, the pulsing background is put back to its full size and opacity so it
 * does not stay half-faded.
 */
public final class RitualPulseListener extends AnimatorListenerAdapter {
    public final RitualViewHolder holder;

    public RitualPulseListener(RitualViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View background = holder.ritualActionBackground;
        background.setScaleX(1f);
        background.setScaleY(1f);
        background.setAlpha(1f);
    }
}
