package co.sylavik.app.ui.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the new letter's title as its fade-in starts, in the goal-completed dialog's last step.
 */
public final class NewLetterTitleListener extends AnimatorListenerAdapter {
    public final GoalCompletedDialog dialog;

    public NewLetterTitleListener(GoalCompletedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (dialog.newLetterTitle != null) {
            dialog.newLetterTitle.setVisibility(View.VISIBLE);
        }
    }
}
