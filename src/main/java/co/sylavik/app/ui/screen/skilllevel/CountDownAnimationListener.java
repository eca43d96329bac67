/*
 * Runs one step of a countdown each time a view animation ends. The remaining seconds drop by one.
 * At zero the wrapped animator listener is told the countdown ended. Otherwise the fragment's
 * countdown text shows the new count and GoalFragment.fadeOutView starts the next step with it.
 */
package co.sylavik.app.ui.screen.skilllevel;

import android.animation.Animator;
import android.view.animation.Animation;
import android.widget.TextView;

import app.listeners.AnimationListenerAdapter;
import co.sylavik.app.R;

public final class CountDownAnimationListener extends AnimationListenerAdapter {
    public final Animator.AnimatorListener listener;
    public final GoalFragment fragment;
    public final int remainingSeconds;
    public final TextView countDownView;

    public CountDownAnimationListener(int remainingSeconds, Animator.AnimatorListener listener, TextView countDownView, GoalFragment fragment) {
        this.fragment = fragment;
        this.remainingSeconds = remainingSeconds;
        this.listener = listener;
        this.countDownView = countDownView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int nextSeconds = remainingSeconds - 1;
        // Starting from 3, the text shows 2 and then 1, and the step that began with 1 reaches 0
        // and ends the countdown; null is passed because no Animator exists here.
        if (nextSeconds == 0) {
            listener.onAnimationEnd(null);
        } else {
            fragment.countDownTextView.setText(fragment.getString(R.string.embarking, fragment.getResources().getQuantityString(R.plurals.second, nextSeconds, nextSeconds)));
            GoalFragment.fadeOutView(nextSeconds, listener, countDownView, fragment);
        }
    }
}
