package app.onboarding;

import android.content.DialogInterface;

import app.dravovio.list2.DravoVioListFragment;
import co.sylavik.app.ui.screen.challengelist.ChallengeListActivity;

/**
 * Dismiss listener of the dialogs a screen holds while they are shown; the kind names the screen.
 * Kind 3: DravoVioListFragment's download dialog is let go, so the next tap builds a new one (it
 * builds one only while none is held). Kind 1: the challenge list's random-challenge dialog
 * (its stateStore) is let go the same way, and kind 2 GoalFragment's goal-accepted dialog.
 */
public final class ChallengeDismissListener implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final int kind;

    public ChallengeDismissListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 1:
                ((ChallengeListActivity) owner).stateStore = null;
                return;
            case 2:
                ((co.sylavik.app.ui.screen.skilllevel.GoalFragment) owner).dialog = null;
                return;
            case 3:
                ((DravoVioListFragment) owner).subscribeDialog = null;
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
