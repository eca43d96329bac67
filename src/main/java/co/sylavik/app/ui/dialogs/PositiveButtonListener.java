package co.sylavik.app.ui.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the positive button as its fade-in starts, in the goal-completed dialog's last step.
 */
public final class PositiveButtonListener extends AnimatorListenerAdapter {
    public final GoalCompletedDialog dialog;

    public PositiveButtonListener(GoalCompletedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (dialog.goalCompletePositive != null) {
            dialog.goalCompletePositive.setVisibility(View.VISIBLE);
        }
    }
}
