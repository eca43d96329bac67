package co.sylavik.app.ui.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.backup.device.BackupDevice;
import app.ui.shared.DisplayUtils;

/** One device with a backup in the backup picker: a radio button with the device's name. */
public final class DeviceItem extends LinearLayout {

    /** Told when an item becomes checked (the list keeps a single checked item). */
    public interface Listener {
        void onChecked(DeviceItem item);
    }

    private final RadioButton radioButton;
    private Listener listener;
    private BackupDevice backup;

    public DeviceItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setPadding(DisplayUtils.dpToPx(24), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(24), DisplayUtils.dpToPx(8));
        radioButton = new RadioButton(context);
        radioButton.setTextSize(16f);
        radioButton.setOnClickListener(view -> setChecked(true));
        addView(radioButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(view -> setChecked(true));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setBackup(BackupDevice backup) {
        this.backup = backup;
        radioButton.setText(backup.getName());
    }

    public BackupDevice getBackup() {
        return backup;
    }

    public boolean isChecked() {
        return radioButton.isChecked();
    }

    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
        if (checked && listener != null) {
            listener.onChecked(this);
        }
    }
}
