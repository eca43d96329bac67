package co.sylavik.app.ui.screen.habitdetail;

import android.content.DialogInterface;

import app.ui.shared.AlertDialogBuilder;

public final class DismissCallback extends AlertDialogBuilder.DialogButtonListener {

    private final HabitDetailActivity activity;

    public DismissCallback(HabitDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog's positive button (delete now) stops the presenter's flow, which deletes the habit.
     */
    @Override
    public void onPositive(DialogInterface dialog) {
        activity.presenter.onStop();
    }
}
