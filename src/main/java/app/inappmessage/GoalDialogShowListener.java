/*
 * Dialog show callback that marks the goal dialog as shown in the shared capture. It then hands
 * the goal view and the progress, shown and target captures to
 * InAppMessageDialog.startAnimationIfReady.
 */
package app.inappmessage;

import android.content.DialogInterface;

import app.task.Capture;
import co.sylavik.app.ui.views.AnimatedGoalView;

public final class GoalDialogShowListener implements DialogInterface.OnShowListener {
    public final InAppMessageBuilder.InAppMessageDialog dialog;
    public final Capture shown;
    public final AnimatedGoalView goalView;
    public final Capture progress;
    public final Capture target;

    public GoalDialogShowListener(InAppMessageBuilder.InAppMessageDialog dialog, Capture shown, AnimatedGoalView goalView, Capture progress, Capture target) {
        this.dialog = dialog;
        this.shown = shown;
        this.goalView = goalView;
        this.progress = progress;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Boolean isShown = Boolean.TRUE;
        Capture shown = this.shown;
        // Set before startAnimationIfReady runs, because it receives this same capture.
        shown.setValue(isShown);
        Capture progress = this.progress;
        Capture target = this.target;
        // Whether the animation starts is up to startAnimationIfReady; this listener only passes
        // it the current captures.
        InAppMessageBuilder.InAppMessageDialog.startAnimationIfReady(goalView, progress, shown, target);
    }
}
