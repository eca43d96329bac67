package challenges;

import android.content.DialogInterface;

import co.sylavik.app.ui.screen.challengelist.ChallengeListActivity;

/**
 * Positive-button handler of the challenge list's random-challenge dialog; the kind names the
 * screen. Kind 0: the challenge list loads its preview challenge, which the presenter shows.
 */
public final class RandomChallengeSelectListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public RandomChallengeSelectListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ((ChallengeListActivity) owner).presenter.loadChallengePreview();
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
