package co.sylavik.app.ui.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The goal-completed dialog's reveal of the new letter: shows the revealed layout as the reveal
 * starts, and moves the dialog on to its next step once it ends (also after a cancel, as Animator
 * ends a cancelled animation too).
 */
public final class RevealFinishedListener extends AnimatorListenerAdapter {
    public final GoalCompletedDialog dialog;

    public RevealFinishedListener(GoalCompletedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (dialog.revealCongrat != null) {
            dialog.revealCongrat.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.runNextStep();
    }
}
