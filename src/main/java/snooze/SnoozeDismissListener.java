package snooze;

import android.widget.PopupWindow;

import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity;

/**
 * Runs the full-screen alarm's dismiss (the ritual is reloaded instead of snoozed) when the snooze
 * list closes.
 */
public class SnoozeDismissListener implements PopupWindow.OnDismissListener {
    private final FullScreenAlarmActivity activity;

    public SnoozeDismissListener(FullScreenAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.onDismiss();
    }
}
