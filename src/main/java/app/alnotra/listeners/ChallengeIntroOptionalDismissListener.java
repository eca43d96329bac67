/*
 * Runs when a dialog closes and drops the host's handle on it. The constructor accepts any
 * ScreenNamed, stores it as a plain Object and casts it only on dismiss, so a wrong target shows
 * up then and not at construction.
 */
package app.alnotra.listeners;

import android.content.DialogInterface;

import app.clicks.WhyAmIDoingChallengeDialog;
import app.dravovio.list2.DravoVioListFragment;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import java.util.Optional;
import presenter.ScreenNamed;

/**
 * Clears the host's stored dialog reference on dismiss. Mode 0 needs a ChallengeIntroActivity and
 * other modes a DravoVioListFragment, or the cast throws.
 */
public final class ChallengeIntroOptionalDismissListener implements DialogInterface.OnDismissListener {

    public final int mode; // 0 = ChallengeIntroActivity, otherwise DravoVioListFragment
    public final Object target;

    public ChallengeIntroOptionalDismissListener(final ScreenNamed target0, int mode2) {
        this.mode = mode2;
        this.target = target0;
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {

        switch (mode) {

            case 0:

                ChallengeIntroActivity optionalDismissIntro = (ChallengeIntroActivity) target;

                // ChallengeIntroActivity holds this dialog as an Optional, so it is cleared with
                // an empty Optional rather than null.
                Optional<WhyAmIDoingChallengeDialog> bind = Optional.empty();
                optionalDismissIntro.setWhyDialog(bind);
                break;


            default:

                DravoVioListFragment mandatoryDismissIntro = (DravoVioListFragment) target;
                mandatoryDismissIntro.syncDialog = null;
                break;

        }

    }
}
