package app.coaching5;

import co.sylavik.shared.data.enums.DailyCoachingType;

import app.task.Task2;

import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * This task takes care of checking whether schedule or cancel the notifications
 * for the week type group.
 */
public final class ScheduleOrCancelWeekTask implements Callable<Void> {

    public final DailyCoachingNotificationScheduler scheduler;
    public final DailyCoachingType type;
    public final int week;

    public ScheduleOrCancelWeekTask(int week, DailyCoachingType type, DailyCoachingNotificationScheduler scheduler) {
        this.scheduler = scheduler;
        this.type = type;
        this.week = week;
    }

    @Override
    public Void call() {
        // Scheduling wins whenever auto-scheduling is on. Otherwise cancelling needs an explicit
        // local off or a disabled coaching type. An unset local flag with coaching enabled leaves
        // existing notifications alone.
        if (scheduler.isAutoScheduleEnabled(type)) {
            Task2.callInBackground(new ScheduleWeekNotificationsTask(week, type, scheduler));
        } else {
            // cancel when the user turned the notifications off or the coaching type is disabled
            Optional<Boolean> opt = scheduler.weekPositionState.getNotificationsEnabled(type);
            boolean shouldCancelWeekNotifications = (opt.isPresent() && !opt.get()) || !scheduler.isCoachingEnabled(type);
            if (shouldCancelWeekNotifications) {
                Task2.callInBackground(new CancelWeekNotificationsTask(week, type, scheduler));
            }
        }
        return null;
    }
}
