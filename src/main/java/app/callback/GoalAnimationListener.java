/*
 * Forwards the end of an animation to the fragment's host by calling onGoalAnimationEnd with the
 * fragment captured at construction.
 */
package app.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import co.sylavik.app.ui.screen.skilllevel.GoalFragment;

public final class GoalAnimationListener extends AnimatorListenerAdapter {

	public final GoalFragment fragment;

	public GoalAnimationListener(GoalFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final void onAnimationEnd(Animator animation) {
		this.fragment.host.onGoalAnimationEnd(this.fragment);
	}
}
