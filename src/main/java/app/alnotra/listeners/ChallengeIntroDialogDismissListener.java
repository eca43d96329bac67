package app.alnotra.listeners;

import android.content.DialogInterface;

import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;

/**
 * Clears the activity's current dialog on dismiss. Modes other than 0 can also close the activity.
 */
public final class ChallengeIntroDialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode; // 0 = clear dialog, otherwise also finish unless confirmed
    public final ChallengeIntroActivity activity;

    public ChallengeIntroDialogDismissListener(final ChallengeIntroActivity activity0, int mode) {
        this.mode = mode;
        this.activity = activity0;
    }

    @Override
    public final void onDismiss(final DialogInterface it) {

        switch (mode) {

            case 0:

                final ChallengeIntroActivity target0 = this.activity;
                target0.setAsyncDialog(null);
                break;

            default:

                final ChallengeIntroActivity target1 = this.activity;
                // Dismissing before the download was requested finishes the whole activity.
                // isDownloadRequested must be set before dismissal for the user to stay.
                if (!target1.isDownloadRequested()) {
                    target1.finish();
                }
                // Cleared in both modes, here after the finish check.
                target1.setAsyncDialog(null);
                break;

        }
    }
}
