/*
 * Confirm handler for the fresh-start dialog: it keeps the activity and dialog given at
 * construction and, on click, passes both to MainActivity.handleFreshStart. The clicked
 * DialogInterface and the button index are ignored, so the same reset runs for whichever button it
 * is attached to.
 */
package app.dispatch4;

import android.content.DialogInterface;


import co.sylavik.app.ui.dialogs.FreshStartDialog;
import co.sylavik.app.ui.screen.main.MainActivity;

public final class FreshStartConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final FreshStartDialog dialog;

    public FreshStartConfirmListener(MainActivity activity, FreshStartDialog freshStartDialog) {
        this.activity = activity;
        this.dialog = freshStartDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity activity = this.activity;
        FreshStartDialog freshStartDialog = this.dialog;
        // The main flow is reset (the presenter's resetState) and the dialog closes, on this (UI)
        // thread.
        MainActivity.handleFreshStart(activity, freshStartDialog);
    }
}
