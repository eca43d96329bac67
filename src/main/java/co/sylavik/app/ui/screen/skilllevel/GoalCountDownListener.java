/*
 * When the animator it listens to ends, starts a three-second countdown on the fragment's
 * countdown text view through GoalFragment.fadeOutView, handing on the stored listener for when
 * the countdown finishes.
 */
package co.sylavik.app.ui.screen.skilllevel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.callback.GoalAnimationListener;

public final class GoalCountDownListener extends AnimatorListenerAdapter {
    public final Animator.AnimatorListener listener;
    public final GoalFragment fragment;

    public GoalCountDownListener(GoalFragment fragment, GoalAnimationListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        GoalFragment.fadeOutView(3, listener, fragment.countDownTextView, fragment);
    }
}
