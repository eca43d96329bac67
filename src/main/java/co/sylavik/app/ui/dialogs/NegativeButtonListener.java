package co.sylavik.app.ui.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the negative button (left INVISIBLE only when offline) as its fade-in starts, in the goal-completed dialog's last step.
 */
public final class NegativeButtonListener extends AnimatorListenerAdapter {
    public final GoalCompletedDialog dialog;

    public NegativeButtonListener(GoalCompletedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (dialog.goalCompleteNegative != null) {
            dialog.goalCompleteNegative.setVisibility(View.VISIBLE);
        }
    }
}
