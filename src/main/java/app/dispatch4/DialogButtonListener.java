/*
 * Serves three dialog buttons from one OnClickListener: switching_field picks the branch, and
 * limitExceeded holds the dialog, fragment or builder that branch acts on. Case 0 dismisses a
 * FreshStartDialog, case 1 opens the goal dialog in ContentAudioFragment, and every other value
 * handles the negative button of an AlertDialogBuilder dialog.
 */
package app.dispatch4;

import android.content.DialogInterface;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.skill3.BasePresenter;
import app.ui.shared.AlertDialogBuilder;

import co.sylavik.app.ui.dialogs.FreshStartDialog;
import co.sylavik.app.ui.screen.skilllevel.content.ContentAudioFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final Object limitExceeded;
    public final int switching_field;

    public DialogButtonListener(Object obj, int i) {
        this.switching_field = i;
        this.limitExceeded = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.switching_field;
        Object obj = this.limitExceeded;
        switch (i2) {
            case 0:
                ((FreshStartDialog) obj).dismiss();
                return;
            case 1:
                ContentAudioFragment contentAudioFragment = (ContentAudioFragment) obj;
                contentAudioFragment.goalDialogShown = true;
                contentAudioFragment.goalDialog.show();
                // The goal dialog is marked as shown and displayed before the skill-level
                // presenter starts with an UNKNOWN entry point.
                contentAudioFragment.contentContractManager.getSkillLevelContentPresenter().start(BasePresenter.EntryPoint.UNKNOWN);
                return;
            default:
                AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) obj;
                AlertDialogBuilder.OnNegativeClickListener negativeClickListener = alertDialogBuilder.listener;
                // The builder's own listener is optional and runs first; tracking and dismissal
                // happen whether or not it is set.
                if (negativeClickListener != null) {
                    negativeClickListener.onNegativeClick(dialogInterface);
                }
                if (!b2_2.v0(alertDialogBuilder.messageId)) {
                    // The event is tracked only when b2_2.v0 returns false for messageId.
                    AnalyticsEvent.track("InAppMessage Negative Clicked", new AnalyticsEvent.EventParams("Id", alertDialogBuilder.messageId), true);
                }
                // With dismissOnClick false, the dialog stays open after the click.
                if (alertDialogBuilder.dismissOnClick) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
        }
    }
}
