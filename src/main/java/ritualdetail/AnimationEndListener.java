package ritualdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;

/**
 * Ends the ritual detail pager's overlay fade (RitualDetailFragment.animateTransitionThen): once
 * the fade is over, the runnable reports the newly selected day. forward tells whether the pager
 * moved to a later day.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final RitualDetailFragment fragment;
    public final boolean forward;
    public final Runnable action;

    public AnimationEndListener(RitualDetailFragment fragment, boolean forward, Runnable action) {
        this.fragment = fragment;
        this.forward = forward;
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        action.run();
    }
}
