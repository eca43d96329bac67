/*
 * Maps a click on a ChallengeIntroActivity view by mode. Mode 0 calls the presenter's onOkClicked,
 * and any other mode makes the user the HOST.
 */
package app.alnotra.listeners;

import android.view.View;

import app.challenge3.ChallengeRole;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;

public final class ChallengeIntroHostClickListener implements View.OnClickListener {

    public final int mode; // 0 = invite a friend, otherwise host
    public final ChallengeIntroActivity activity;

    public ChallengeIntroHostClickListener(final ChallengeIntroActivity activity0, int mode2) {
        this.mode = mode2;
        this.activity = activity0;
    }

    @Override
    public final void onClick(final View it) {

        ChallengeIntroActivity target0 = null;

        switch (mode) {

            case 0:
                target0 = this.activity;
                target0.getPresenter().onOkClicked();
                break;

            default:
                target0 = this.activity;
                // Passes false as the second flag, as the join button does; the dialog path passes
                // true for the same call.
                target0.getPresenter().setRole(ChallengeRole.HOST, false);
                break;
        }

    }
}
