package app.coaching;

import app.coaching5.DailyCoachingNotificationScheduler;

import co.sylavik.shared.data.enums.DailyCoachingType;

import java.util.concurrent.Callable;

/**
 * Run in the background once the daily coaching notifications of a type are turned off: it
 * cancels the week's notifications of the type (CancelWeekNotificationsTask).
 */
public final class DisableNotificationsCallable implements Callable<Void> {
    public final int week;
    public final DailyCoachingType type;
    public final DailyCoachingNotificationScheduler scheduler;

    public DisableNotificationsCallable(int week, DailyCoachingType type, DailyCoachingNotificationScheduler scheduler) {
        this.week = week;
        this.type = type;
        this.scheduler = scheduler;
    }

    @Override
    public final Void call() {
        scheduler.onTypeSynced(week, type);
        return null;
    }
}
