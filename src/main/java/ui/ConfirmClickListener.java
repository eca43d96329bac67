package ui;

import android.view.View;

/** The day-end dialog's confirm button: closes the dialog, which saves a changed choice. */
public final class ConfirmClickListener implements View.OnClickListener {
    public final DayEndPreferenceDialog dialog;

    public ConfirmClickListener(DayEndPreferenceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.getDialog().dismiss();
    }
}
