package app.onboarding;

import android.content.DialogInterface;

import app.dravovio.list2.DravoVioListFragment;

/**
 * Dismiss listener of the dialogs a screen holds while they are shown; the kind names the screen.
 * Kind 3: DravoVioListFragment's download dialog is let go, so the next tap builds a new one (it
 * builds one only while none is held). Kinds 1 (the challenge list's random-challenge dialog) and
 * 2 (GoalFragment's goal-accepted dialog) are not known.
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
            case 3:
                ((DravoVioListFragment) owner).subscribeDialog = null;
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
