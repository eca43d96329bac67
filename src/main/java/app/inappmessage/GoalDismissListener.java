/*
 * When the dialog is dismissed, sets the visibility capture to false and then hides the animated
 * goal view.
 */
package app.inappmessage;

import android.content.DialogInterface;

import app.task.Capture;

import co.sylavik.app.ui.views.AnimatedGoalView;

public final class GoalDismissListener implements DialogInterface.OnDismissListener {
    public final Capture<Boolean> visibilitySubject;
    public final AnimatedGoalView goalView;

    public GoalDismissListener(Capture<Boolean> visibilitySubject, AnimatedGoalView goalView) {
        this.visibilitySubject = visibilitySubject;
        this.goalView = goalView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        visibilitySubject.setValue(false);
        goalView.hide();
    }
}
