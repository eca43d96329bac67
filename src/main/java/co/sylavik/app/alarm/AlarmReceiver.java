/*
 * Receives the broadcast that marks a ritual's alarm time and decides whether the alarm should
 * actually fire. createRitualIntent builds the broadcast intent that targets this receiver.
 * onReceive runs in order: it injects the public dependency fields, calls goAsync, takes a
 * one-second partial wake lock, and posts a TaskRunnable to a background handler with the
 * receiver, intent, pending result and lock. shouldFireAt compares a start time with the
 * reminder's computed trigger time inside a small window. The window widens when Android 12+
 * denies exact alarms, and repeating reminders must also be active on that weekday.
 */
package co.sylavik.app.alarm;

import app.notifications2.NotificationCallback;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.RepeatUtils;
import co.sylavik.shared.data.Alarm;

import app.injection.ActivityComponentFactory;
import app.injection.AppComponent;

import app.alarm.AlarmStarter;
import app.alarm.TaskRunnable;

import org.joda.time.DateTime;

import app.ritual3.RitualPresenter;

import app.dailycheck2.ReminderManager;

import app.repository.AlarmStore;
import app.repository.RitualRepository;
import app.repository.RitualStatsRecorder;
import app.repository.UserHabitRepository;

import app.time.AppDateTime;
import app.time.Clock;

import app.util.AsyncHandlers;

import wakelock.WakeLockManager;

public class AlarmReceiver extends BroadcastReceiver {
    /** The flags of the pending broadcasts that deliver a ritual's alarm here (immutable). */
    public static final int defaultFlags = android.app.PendingIntent.FLAG_IMMUTABLE;
    /**
     * onReceive calls inject(this) before any other work, so these fields are meant to be read
     * only after that call.
     */
    public AppDateTime timeZoneProvider;
    public AlarmStore reminderRepository;
    public RitualStatsRecorder ritualRepository;
    public UserHabitRepository userRepository;
    public ReminderManager ritualScheduler;
    public RitualRepository settingsStore;
    public RitualPresenter notificationHelper;
    public Clock clock;
    public WakeLockManager wakeLockManager;
    public AlarmStarter alarmStarter;
    public NotificationCallback analytics;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Looked up lazily by shouldFireAt on Android 12+ and then reused for later checks.
     */
    public AlarmManager alarmManager = null;

    /**
     * Create intent to receive alarm when a ritual start
     */
    public static Intent createRitualIntent(Context context, long ritualId) {
        // The ritual id in the data URI makes each ritual's intent unequal under
        // Intent.filterEquals, so pending broadcasts for different rituals do not replace one
        // another.
        return new Intent(context, AlarmReceiver.class).setData(Uri.parse("custom://" + ritualId))
                .setAction("co.thefab.shape.alarm.AlarmWakefulService.HandleReminder");
    }

    /**
     * Check if ritual should start now
     */
    public boolean shouldFireAt(Context context, Alarm reminder, DateTime start) {
        DateTime expectedStart = ritualScheduler.timeCalculator.computeTriggerTime(reminder, start);
        // Despite its name, this is 15 seconds after the expected start, not one minute.
        DateTime oneMinute = expectedStart.plusSeconds(15);
        // Fires on an exact match or strictly inside the 15-second window: with expected 08:00:00,
        // a start of 08:00:10 fires, but 08:00:15 or 07:59:59 does not.
        boolean shouldFireNow = (start.equals(expectedStart)) // equals
                || (start.isAfter(expectedStart) && start.isBefore(oneMinute)); // 15 seconds after expectedStart

        if (!shouldFireNow) {
            boolean exactAlarmDenied = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager == null) {
                    alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                }
                // Without exact-alarm permission the system may deliver the broadcast late, so the
                // tolerance below is widened.
                exactAlarmDenied = !alarmManager.canScheduleExactAlarms();
            }
            if (exactAlarmDenied) {
                // we don't check this if we have SCHEDULE_EXACT_ALARM permission
                shouldFireNow = start.isAfter(expectedStart) && start.isBefore(oneMinute.plusMinutes(15)); // 15 minutes after the 15 seconds window
            }

        }

        if (reminder.isRepeating()) {
            // Joda's getDayOfWeek returns 1 (Monday) to 7 (Sunday); a repeating reminder fires
            // only if inside the window and active that day.
            return shouldFireNow && RepeatUtils.isActiveOnDay(reminder, start.getDayOfWeek());
        }

        return shouldFireNow;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ((AppComponent) ActivityComponentFactory.from(context.getApplicationContext())).inject(this);
        Ln.d("AlarmReceiver", "onReceive action: %s, data: %s, ritualId: %d, reminder: %d", intent.getAction(), intent.getData(), intent.getLongExtra("ritualId", -1), intent.getLongExtra("reminderId", -1));
        // Keeps the broadcast alive after onReceive returns; the PendingResult is handed to the
        // background task.
        final BroadcastReceiver.PendingResult result = goAsync();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        final PowerManager.WakeLock lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "co.thefab.shape");
        // The one-second timeout lets the lock expire on its own; the same lock is passed to the
        // task.
        lock.acquire(1000); // hold a wake lock while handling the reminder start

        AsyncHandlers.asyncHandler.post(new TaskRunnable(this, context, intent, result, lock, 0));
    }
}
