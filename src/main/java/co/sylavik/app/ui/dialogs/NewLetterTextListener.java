package co.sylavik.app.ui.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the new letter's text as its fade-in starts, in the goal-completed dialog's last step.
 */
public final class NewLetterTextListener extends AnimatorListenerAdapter {
    public final GoalCompletedDialog dialog;

    public NewLetterTextListener(GoalCompletedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (dialog.newLetterText != null) {
            dialog.newLetterText.setVisibility(View.VISIBLE);
        }
    }
}
