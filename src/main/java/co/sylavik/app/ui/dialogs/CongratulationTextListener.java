package co.sylavik.app.ui.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Moves the goal-completed dialog's reveal on to its next step once this animation ends (also after
 * a cancel, as Animator ends a cancelled animation too).
 */
public final class CongratulationTextListener extends AnimatorListenerAdapter {
    public final GoalCompletedDialog dialog;

    public CongratulationTextListener(GoalCompletedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.runNextStep();
    }
}
