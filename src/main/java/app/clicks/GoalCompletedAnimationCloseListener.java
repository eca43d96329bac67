/*
 * Advances the goal-completed dialog to its next step when an animation finishes.
 */
package app.clicks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import co.sylavik.app.ui.dialogs.GoalCompletedDialog;

public final class GoalCompletedAnimationCloseListener extends AnimatorListenerAdapter {
    public final GoalCompletedDialog dialog;

    public GoalCompletedAnimationCloseListener(GoalCompletedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so a cancelled animation advances the
        // dialog too.
        this.dialog.runNextStep();
    }
}
