package dialoglisteners;

import android.content.DialogInterface;

import app.dravovio.fragments.DravoVioStartFragment;

/**
 * Click listener of a dialog button; {@code kind} selects what the click does on {@code target}.
 * Kind 1 is the journey switch dialog of the skill track start screen: its confirming button
 * starts the track (or moves on, when the screen is an onboarding page).
 */
public final class ChallengeSelectListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ChallengeSelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                ((DravoVioStartFragment) target).startTrackOrNext(true);
                return;
            default:
                throw new IllegalStateException("Unknown ChallengeSelectListener kind " + kind);
        }
    }
}
