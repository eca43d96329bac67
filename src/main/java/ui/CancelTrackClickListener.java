package ui;

import android.view.View;

/** The restart dialog's cancel button: closes the dialog and restarts nothing. */
public final class CancelTrackClickListener implements View.OnClickListener {
    public final RestartTrackDialog dialog;

    public CancelTrackClickListener(RestartTrackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.getDialog().dismiss();
    }
}
