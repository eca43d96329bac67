package app.settings;

import android.content.DialogInterface;

/**
 * The language dialog's cancel button (SettingsFragment): closes the dialog and changes nothing.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
