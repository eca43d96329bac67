package app.clicks;

import android.view.View;

import co.sylavik.app.ui.views.RingtoneItem;
import co.sylavik.app.ui.views.RingtoneListView;

/**
 * The Set button of RingtoneChooserDialog: hands the checked ringtone to the listener and closes
 * the dialog. A locked premium ringtone is not handed on; the listener hears onCancelled instead
 * (its callers then offer the subscription). With no row checked the dialog only closes.
 */
public final class RingtoneSetClickListener implements View.OnClickListener {
    public final RingtoneChooserDialog dialog;
    public final RingtoneChooserDialog.RingtoneChooserListener listener;

    public RingtoneSetClickListener(RingtoneChooserDialog dialog, RingtoneChooserDialog.RingtoneChooserListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        RingtoneItem item = this.dialog.ringtoneList.getCheckedItem();
        if (item != null && this.listener != null) {
            if (RingtoneListView.isLocked(item)) {
                this.listener.onCancelled();
            } else {
                this.listener.onRingtoneSelected(item.getRingtone(), item.getRingtoneName());
            }
        }
        this.dialog.dismiss();
    }
}
