package app.onboarding;

import android.content.DialogInterface;

import app.ui.shared.AlertDialogBuilder;
import co.sylavik.app.ui.views.AnimatedGoalView;

/**
 * The commit button of the onboarding commit dialog (OnboardingDialogs, kind 0): the dialog's goal
 * view is hidden once the user has chosen, as when a goal dialog is dismissed.
 */
public final class GoalViewPositiveListener extends AlertDialogBuilder.DialogButtonListener {
    public final AnimatedGoalView goalView;
    public final int kind;

    public GoalViewPositiveListener(AnimatedGoalView goalView, int kind) {
        this.goalView = goalView;
        this.kind = kind;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        goalView.hide();
    }
}
