package snooze;

import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity;
import co.sylavik.app.ui.views.SnoozeListPopupWindow;

/**
 * Snoozes the full-screen alarm's ritual for the duration picked in the snooze list, stopping the
 * main button's animation first as the activity's own short and long delays do.
 */
public class SnoozeSelectListener implements SnoozeListPopupWindow.SnoozeListener {
    private final FullScreenAlarmActivity activity;

    public SnoozeSelectListener(FullScreenAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSnoozeSelected(int minutes) {
        if (activity.binding.btnMain != null) {
            activity.binding.btnMain.stopAnimation();
        }
        activity.presenter.snoozeRitual(minutes);
    }
}
