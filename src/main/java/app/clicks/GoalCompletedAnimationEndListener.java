/*
 * Moves the goal-completed dialog on to its next step once the animation it listens to ends.
 */
package app.clicks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import co.sylavik.app.ui.dialogs.GoalCompletedDialog;

public final class GoalCompletedAnimationEndListener extends AnimatorListenerAdapter {
    public final GoalCompletedDialog dialog;

    public GoalCompletedAnimationEndListener(GoalCompletedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A cancelled animation also reaches here, because cancel is followed by onAnimationEnd.
        this.dialog.runNextStep();
    }
}
