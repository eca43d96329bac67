package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.backup.device.BackupDevice;

/**
 * The devices with a backup, one DeviceItem each, of which one is checked at a time: checking an
 * item unchecks the others, and the checked item's backup is the selected one.
 */
public final class DeviceListView extends LinearLayout implements DeviceItem.Listener {
    private DeviceItem checkedItem;

    public DeviceListView(Context context) {
        this(context, null);
    }

    public DeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onChecked(DeviceItem item) {
        if (checkedItem != null && checkedItem != item) {
            checkedItem.setChecked(false);
        }
        checkedItem = item;
    }

    /** The backup of the checked device; null when none is checked. */
    public BackupDevice getSelectedBackup() {
        return checkedItem == null ? null : checkedItem.getBackup();
    }
}
