package co.sylavik.app.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import co.sylavik.app.R;

/**
 * A list popup under its anchor offering a few snooze durations; the picked one goes to the
 * snooze listener and the popup closes.
 */
public class SnoozeListPopupWindow {

    /** The snooze durations offered, in minutes. */
    public static final int[] SNOOZE_MINUTES = {10, 30, 60};

    public final ListPopupWindow popupWindow;
    public View anchor;
    public SnoozeListener snoozeListener;

    public SnoozeListPopupWindow(Context context) {
        popupWindow = new ListPopupWindow(context);
        String[] labels = new String[SNOOZE_MINUTES.length];
        for (int i = 0; i < SNOOZE_MINUTES.length; i++) {
            labels[i] = context.getString(R.string.snooze_for_minutes, SNOOZE_MINUTES[i]);
        }
        popupWindow.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            if (snoozeListener != null) {
                snoozeListener.onSnoozeSelected(SNOOZE_MINUTES[position]);
            }
            popupWindow.dismiss();
        });
    }

    public void show() {
        popupWindow.setAnchorView(anchor);
        popupWindow.show();
    }

    /** Receives the snooze duration picked in the popup, in minutes. */
    public interface SnoozeListener {
        void onSnoozeSelected(int minutes);
    }
}
