/*
 * Forwards challenge primary and secondary actions to the TodayViewBase in its public view field,
 * doing nothing while that field is null.
 */
package app.today2;

import app.challenge3.ChallengeActions;

public final class TodayViewCallbacks implements ChallengeActions {

    public TodayViewBase view;

    @Override
    public final void onPrimaryAction() {
        TodayViewBase view = this.view;
        if (view != null) {
            view.onPrimaryClicked();
        }
    }

    @Override
    public final void onSecondaryAction() {
        TodayViewBase view = this.view;
        if (view != null) {
            view.onSecondaryClicked();
        }
    }
}
