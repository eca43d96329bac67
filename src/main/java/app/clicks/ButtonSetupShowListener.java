/*
 * Styles and wires the ringtone chooser's two buttons when the dialog is shown. Set gets the
 * accent color and the selection handler; Cancel gets the default color and its own handler. This
 * happens on show because AlertDialog creates its buttons only at that point, and getButton
 * returns null before.
 */
package app.clicks;

import android.content.DialogInterface;
import android.widget.Button;

import co.sylavik.app.R;

public final class ButtonSetupShowListener implements DialogInterface.OnShowListener {
    public final RingtoneChooserDialog dialog;
    public final RingtoneChooserDialog.RingtoneChooserListener listener;

    public ButtonSetupShowListener(RingtoneChooserDialog dialog, RingtoneChooserDialog.RingtoneChooserListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        Button setButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        setButton.setTextColor(this.dialog.accentColor);
        setButton.setText(this.dialog.getContext().getString(R.string.set));
        // Setting the click listener directly on the button view replaces AlertDialog's built-in
        // handler, which would otherwise dismiss the dialog. The new handler decides when the
        // chooser closes.
        setButton.setOnClickListener(new RingtoneSetClickListener(this.dialog, this.listener));
        Button cancelButton = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setTextColor(this.dialog.defaultColor);
        cancelButton.setText(this.dialog.getContext().getString(R.string.cancel));
        cancelButton.setOnClickListener(new SwitchClickListener(this.dialog, 1));
    }
}
