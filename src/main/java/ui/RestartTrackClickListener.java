/*
 * When the restart button is tapped, this listener passes the dialog and the restart button id to
 * the RestartTrackDialogPreference's listener, if one is set. With no listener set, the tap only
 * closes the dialog.
 */
package ui;

import android.view.View;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.preference.RestartTrackDialogPreference;

public final class RestartTrackClickListener implements View.OnClickListener {
    public final RestartTrackDialog dialog;

    public RestartTrackClickListener(final RestartTrackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        RestartTrackDialog dialog = this.dialog;
        if (((RestartTrackDialogPreference) dialog.J5()).listener != null) {
            ((RestartTrackDialogPreference) dialog.J5()).listener.onClick(dialog.getDialog(), R.id.restartTrackButton);
        }
        // Dismissal comes after the callback, so the listener receives a dialog that is still
        // open; it runs whether or not a listener was called.
        dialog.getDialog().dismiss();
    }
}
