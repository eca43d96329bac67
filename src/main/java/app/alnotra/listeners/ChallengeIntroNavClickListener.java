/*
 * Maps a click on a ChallengeIntroActivity view to a presenter call chosen by mode. Mode 0 calls
 * onInviteClicked, mode 1 calls onHelpClicked, and any other mode refreshes the challenge.
 */
package app.alnotra.listeners;

import android.view.View;

import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;

/**
 * Of the three buttons, only the close path also finishes the activity.
 */
public final class ChallengeIntroNavClickListener implements View.OnClickListener {

    public final int mode; // 0 = subscribe, 1 = upcoming onboarding, otherwise close and finish
    public final ChallengeIntroActivity activity;

    public ChallengeIntroNavClickListener(final ChallengeIntroActivity activity0, int mode2) {
        this.mode = mode2;
        this.activity = activity0;
    }

    @Override
    public final void onClick(final View it) {


        switch (mode) {

            case 0:
                final ChallengeIntroActivity target0 = this.activity;
                target0.getPresenter().onInviteClicked();
                break;

            case 1:
                final ChallengeIntroActivity target1 = this.activity;
                target1.getPresenter().onHelpClicked();
                break;

            default:
                final ChallengeIntroActivity target2 = this.activity;
                // The refresh is requested before finish is called. finish does not end this
                // method, so both calls always run.
                target2.getPresenter().refreshChallenge();
                target2.finish();
                break;
        }

    }
}
