/*
 * Routes both ways out of a dialog, cancelling it and pressing continue, to the same call, the
 * habit detail presenter's confirmExit, so the screen leaves the same way either way.
 */
package app.ui.listeners;

import co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity;

import app.async.DefaultDialogCallback;

public final class HabitDetailDialogListener extends DefaultDialogCallback {

    public final HabitDetailActivity activity;

    public HabitDetailDialogListener(HabitDetailActivity habitDetailActivity) {
        this.activity = habitDetailActivity;
    }

    @Override
    public final void onDialogCancelled() {
        this.activity.presenter.confirmExit();
    }

    @Override
    public final void onDialogContinueClicked() {
        this.activity.presenter.confirmExit();
    }
}
