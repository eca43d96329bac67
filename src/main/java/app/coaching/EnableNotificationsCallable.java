package app.coaching;

import app.coaching5.DailyCoachingNotificationScheduler;

import co.sylavik.shared.data.enums.DailyCoachingType;

import java.util.concurrent.Callable;

/**
 * Run in the background once the daily coaching notifications of a type are turned on: it
 * schedules the week's notifications of the type again (ScheduleOrCancelWeekTask, which reads
 * the enabled flag the presenter has just stored).
 */
public final class EnableNotificationsCallable implements Callable<Void> {
    public final int week;
    public final DailyCoachingType type;
    public final DailyCoachingNotificationScheduler scheduler;

    public EnableNotificationsCallable(int week, DailyCoachingType type, DailyCoachingNotificationScheduler scheduler) {
        this.week = week;
        this.type = type;
        this.scheduler = scheduler;
    }

    @Override
    public final Void call() {
        scheduler.onTypeCleared(week, type);
        return null;
    }
}
