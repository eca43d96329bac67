/*
 * Wires the Select and Cancel buttons of a BackupDeviceDialog once it is shown, since the buttons
 * exist only from then on. Select hands the list's selected BackupDevice to the
 * BackupRestoreActivity held as the MultiplexedCallback's target. It closes the dialog only when
 * the dialog's dismissOnSelect flag is set, while Cancel always closes it.
 */
package app.clicks;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import app.callbacks2.MultiplexedCallback;
import app.backup.device.BackupDevice;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.backup.BackupRestoreActivity;
import compat.ContextCompatHelper;

public final class BackupDialogShowListener implements DialogInterface.OnShowListener {
    public final BackupDeviceDialog dialog;
    public final BackupDeviceDialog.Callback callback;

    public BackupDialogShowListener(BackupDeviceDialog dialog, MultiplexedCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button positiveButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextCompatHelper.getColor(this.dialog.getContext(), R.color.theme_color_accent));
        // Setting the button's own OnClickListener replaces AlertDialog's default handling, which
        // would dismiss after every click; that is what lets dismissOnSelect keep the dialog open.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BackupDeviceDialog.Callback selectionCallback = callback;
                // With a null callback the click does nothing and the dialog stays open.
                if (selectionCallback != null) {
                    BackupDevice backupDevice = dialog.deviceList.getSelectedBackup();
                    // The callback must be a MultiplexedCallback whose target is a
                    // BackupRestoreActivity, or these casts throw ClassCastException.
                    BackupRestoreActivity backupRestoreActivity = (BackupRestoreActivity) ((MultiplexedCallback) selectionCallback).target;
                    backupRestoreActivity.onBackupSelected(backupDevice);

                    if (dialog.dismissOnSelect) {
                        dialog.dismiss();
                    }
                }

            }
        });

        final Button negativeButton = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ContextCompatHelper.getColor(this.dialog.getContext(), R.color.warm_grey_five));
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
