package app.alarms;

import android.content.Context;

import app.congrat.NotificationContentManager;
import app.notifications2.NotificationCallback;
import app.repository.AlarmStore;
import app.time.Clock;

import scheduling.ScheduledNotificationManager;

/**
 * Reschedules the random daily reminder after a daily check: alarmStore gives the random daily
 * alarm (which must exist and be enabled), scheduler runs the reminder's script for tomorrow's
 * content, workScheduler cancels the pending random reminders of the other weekdays and
 * notificationScheduler schedules the new one. Failures are logged under tag.
 */
public final class AlarmSync {
    public final String tag = "RandomNotificationRescheduler";
    public final Context context;
    public final Clock clock;
    public final AlarmStore alarmStore;
    public final NotificationContentManager scheduler;
    public final ScheduledNotificationManager workScheduler;
    public final NotificationCallback notificationScheduler;

    public AlarmSync(Context context, Clock clock, AlarmStore alarmStore, NotificationContentManager scheduler,
            ScheduledNotificationManager workScheduler, NotificationCallback notificationScheduler) {
        this.context = context;
        this.clock = clock;
        this.alarmStore = alarmStore;
        this.scheduler = scheduler;
        this.workScheduler = workScheduler;
        this.notificationScheduler = notificationScheduler;
    }
}
