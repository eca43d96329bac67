package co.sylavik.app.ui.screen.habitdetail;

import android.content.DialogInterface;

import app.ui.shared.AlertDialogBuilder;

public final class DismissCallback extends AlertDialogBuilder.DialogButtonListener {

    private final HabitDetailActivity activity;

    public DismissCallback(HabitDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismissing the dialog stops the presenter's flow.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.presenter.onStop();
    }
}
