/*
 * Maps a click on a ChallengeIntroActivity view to one of three actions by mode. Mode 0 calls the
 * presenter's onJoinClicked, mode 1 sets the role to JOIN, and any other mode calls the activity's
 * onChooseChallengeClicked.
 */
package app.alnotra.listeners;

import android.view.View;

import app.challenge3.ChallengeRole;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;

public final class ChallengeIntroClickListener implements View.OnClickListener {

    public final int mode; // 0 = why this challenge, 1 = join, otherwise choose challenge
    public final ChallengeIntroActivity activity;

    public ChallengeIntroClickListener(final ChallengeIntroActivity activity0, int mode2) {
        this.mode = mode2;
        this.activity = activity0;
    }

    @Override
    public final void onClick(final View it) {

        ChallengeIntroActivity target0 = null;

        switch (mode) {

            case 0:
                target0 = this.activity;
                target0.getPresenter().onJoinClicked();
                break;

            case 1:
                target0 = this.activity;
                // The false flag matches the host button; only the dialog path in
                // ChallengeDialogClickListener passes true.
                target0.getPresenter().setRole(ChallengeRole.JOIN, false);
                break;

            default:
                target0 = this.activity;
                target0.onChooseChallengeClicked();
                break;

        }

    }
}
