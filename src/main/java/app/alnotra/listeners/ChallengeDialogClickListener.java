/*
 * Handles a dialog button click for one of two hosts, chosen by mode. Mode 0 sets the presenter
 * role on a ChallengeIntroActivity. Any other mode treats the target as an AlertDialogBuilder: it
 * forwards the click to the positive-button listener, logs an analytics event with the message id
 * when that id passes the check, and dismisses the dialog if the builder asks for it.
 */
package app.alnotra.listeners;

import android.content.DialogInterface;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.challenge3.ChallengeRole;
import app.ui.shared.AlertDialogBuilder;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;

public final class ChallengeDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode; // 0 = ChallengeIntroActivity, otherwise AlertDialogBuilder
    public final Object target;

    public ChallengeDialogClickListener(final Object target0, int mode2) {
        this.mode = mode2;
        this.target = target0;
    }

    @Override
    public final void onClick(final DialogInterface it, final int which) {

        ChallengeIntroActivity target1;

        switch (mode) {

            case 0:
                target1 = (ChallengeIntroActivity) target;

                // The role follows the hosting extra: true gives HOST, false gives JOIN. The second
                // flag is true here, unlike the direct button listeners.
                target1.getPresenter().setRole(target1.isHostingExtra() ? ChallengeRole.HOST : ChallengeRole.JOIN, true);
                break;

            default:

                AlertDialogBuilder dialog1 = (AlertDialogBuilder) target;

                // The listener is optional; with none set, the click can still log the event and
                // dismiss the dialog.
                AlertDialogBuilder.DialogButtonListener buttonListener = dialog1.buttonListener;
                if (buttonListener != null) {
                    buttonListener.onPositiveClick(it);
                }

                if (!b2_2.v0(dialog1.messageId)) {
                    AnalyticsEvent.track("InAppMessage Positive Clicked", new AnalyticsEvent.EventParams("Id", dialog1.messageId), true);
                }

                // Dismissal comes last, so both the listener and the event run before the dialog
                // closes.
                if (dialog1.mDismissOnActionClick) {
                    it.dismiss();
                }

                break;
        }
    }
}
