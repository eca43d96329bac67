/*
 * Builds a dialog that lists backup devices for the backup-restore screen, adding one DeviceItem
 * per available backup to a DeviceListView and checking the first. It also sets a custom-styled
 * title and Select/Cancel buttons. Button clicks are wired later by a BackupDialogShowListener,
 * which reads deviceList and dismissOnSelect from this object.
 */
package app.clicks;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.callbacks2.MultiplexedCallback;
import app.backup.device.BackupDevice;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.backup.BackupRestoreActivity;
import co.sylavik.app.ui.views.DeviceItem;
import co.sylavik.app.ui.views.DeviceListView;
import compat.ContextCompatHelper;
import app.ui.shared.DisplayUtils;
import app.util.FontUtils;

import java.util.List;

public final class BackupDeviceDialog extends AlertDialog {
    public final DeviceListView deviceList;
    /**
     * Read by the Select handler in the show listener; when false the dialog stays open after a
     * pick.
     */
    public boolean dismissOnSelect;

    public interface Callback {
    }

    public BackupDeviceDialog(BackupRestoreActivity activity, List<BackupDevice> availableBackups, MultiplexedCallback callback, boolean dismissOnSelect) {
        super(activity, 0);
        this.dismissOnSelect = dismissOnSelect;
        TextView titleTextView = new TextView(activity);
        titleTextView.setTextSize(20.0f);
        titleTextView.setPadding(DisplayUtils.dpToPx(24), DisplayUtils.dpToPx(20), 0, DisplayUtils.dpToPx(14));
        titleTextView.setText(getContext().getString(R.string.backup_restore_journey_dialog_title));
        titleTextView.setTextColor(ContextCompatHelper.getColor(activity, R.color.black_87pc));
        titleTextView.setTypeface(FontUtils.getTitleTypeface());

        @SuppressLint("InflateParams")
        View contentView = View.inflate(activity, R.layout.dialog_choose_device, null);
        this.deviceList = (DeviceListView) contentView.findViewById(R.id.deviceListView);

        // The first device is checked by default
        int i = 0;
        // An empty list adds no items, so nothing is checked; i only serves as a first-item flag.
        for (BackupDevice availableBackup : availableBackups) {
            DeviceItem backupView = new DeviceItem(this.deviceList.getContext());
            // The list itself is registered as every item's listener.
            backupView.setListener(this.deviceList);
            backupView.setBackup(availableBackup);
            if (i == 0) {
                backupView.setChecked(true);
                i = 1;
            }
            this.deviceList.addView(backupView);
        }

        this.setView(contentView);
        mAlert.mCustomTitleView = titleTextView;
        // -1 and -2 are the positive and negative button indices that BackupDialogShowListener
        // looks up, and it replaces their click handling there.
        mAlert.d(-1, activity.getString(R.string.select), null);
        mAlert.d(-2, activity.getString(R.string.cancel), null);

        // Handlers are attached on show because AlertDialog creates its buttons only then;
        // getButton returns null before that.
        this.setOnShowListener(new BackupDialogShowListener(this, callback));
    }
}
