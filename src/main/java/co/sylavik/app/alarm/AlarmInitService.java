package co.sylavik.app.alarm;

import android.content.Intent;

import app.dailycheck2.ReminderManager;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponent;

import co.sylavik.shared.Ln;

/**
 * Work enqueued by {@link AlarmInitReceiver} after a boot, an update, or a time, time zone or
 * locale change: every enabled reminder is scheduled again with the alarm manager.
 */
public class AlarmInitService extends h4.k_2 {
    private static final String TAG = "AlarmInitService";

    public static final int JOB_ID = 1001;

    public ReminderManager reminderManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ((AppComponent) ActivityComponentFactory.from(getApplicationContext())).inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        boolean timeHasChanged = intent.getBooleanExtra("timeHasChanged", false);
        Ln.d(TAG, "onHandleWork timeHasChanged: " + timeHasChanged);
        reminderManager.rescheduleAllReminders();
    }
}
