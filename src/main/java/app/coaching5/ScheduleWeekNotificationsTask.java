/*
 * Schedules the notifications of one week and coaching type as a single batch on the scheduler's
 * job queue. It stops unless onboarding is complete and auto notifications are on for the type.
 * For each coaching it computes the fire date with getScheduledDate and skips past, already
 * registered or weekday-mismatched dates. It builds a push config from the content provider's
 * title, message and image. All pairs of config and date go to scheduleBatch together.
 */
package app.coaching5;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.ruleengine.data.PushNotificationConfig;
import co.sylavik.shared.util.ImmutablePair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * This task takes care of scheduling all the notifications for the week in the type group.
 */
public final class ScheduleWeekNotificationsTask implements Callable<Void> {
    public final DailyCoachingNotificationScheduler scheduler;
    public final DailyCoachingType type;
    public final int week;

    public ScheduleWeekNotificationsTask(int week, DailyCoachingType type, DailyCoachingNotificationScheduler scheduler) {
        this.scheduler = scheduler;
        this.type = type;
        this.week = week;
    }

    @Override
    public Void call() {
        if (!scheduler.userSession.isComplete()) {
            return null;
        }
        // Only the per-type auto notification setting is checked here; ScheduleOrCancelWeekTask
        // checks the coaching flags and the global auto-schedule flag before it submits this task.
        if (!scheduler.isAutoNotifEnabled(type)) return null;

        Ln.d("DailyCoachingNotificationScheduler", "Will schedule notifications for week: " + week + " type: " + type.name());
        final ArrayList<DailyCoaching> dailyCoachings = scheduler.coachingRepository.findAllByType(week, type);
        final ArrayList<ImmutablePair<PushNotificationConfig, DateTime>> pairs = new ArrayList<>();
        for (DailyCoaching dailyCoaching : dailyCoachings) {
            final DateTime scheduledDate = scheduler.getScheduledDate(dailyCoaching, type);
            final boolean wasScheduled = scheduler.scheduledRegistry.hasEntryOn(dailyCoaching.getUid(), scheduledDate);
            Ln.v("DailyCoachingNotificationScheduler",
                    "Attempt to schedule notification for id:" + dailyCoaching.getUid()
                            + ", scheduledDate: " + scheduledDate
                            + ", wasScheduled: " + wasScheduled
                            + " type: " + type.name());
            // A registry entry for the same uid and date means the notification is not scheduled a
            // second time.
            if (scheduledDate.isBefore(scheduler.clock.now()) || wasScheduled) {
                Ln.v("DailyCoachingNotificationScheduler", "Skipping notification schedule for:" + dailyCoaching.getUid());
                continue;
            }
            // getScheduledDate builds the date from the coaching's weekday, so the two are
            // expected to agree; a coaching whose date falls on another weekday is logged as an
            // error and left out of the batch.
            if (scheduledDate.getDayOfWeek() != dailyCoaching.get(DailyCoaching.dayOfWeekProperty)) {
                Ln.wtf("DailyCoachingNotificationScheduler", "Schedule date for notification doesn't match Daily Coaching week day!"
                        + " ID:" + dailyCoaching.getUid()
                        + ", position:" + dailyCoaching.get(DailyCoaching.positionProperty)
                        + ", weekday:" + dailyCoaching.get(DailyCoaching.dayOfWeekProperty)
                        + ", schedule date: " + scheduledDate
                        + " type: " + type.name()
                );
                continue;
            }
            final String dailyCoachingId = dailyCoaching.getUid();
            final CoachingContentProvider provider = scheduler.notificationContent;
            final String title = provider.getTitle(dailyCoaching);
            final String text = provider.getMessage(dailyCoaching);
            // markScheduled is called while the batch is being built, before scheduleBatch runs.
            provider.markScheduled(dailyCoaching);
            PushNotificationConfig config = PushNotificationConfig.newInstance(
                    dailyCoachingId,
                    title,
                    text,
                    null,
                    null,
                    null,
                    provider.getImageUrl(dailyCoaching),
                    "{{APPLICATION_ID}}://dailyCoaching?type=" + type.name(),
                    "daily_coaching",
                    null,
                    null,
                    false);
            pairs.add(new ImmutablePair<>(config, scheduledDate));
        }
        // Called even when every coaching was skipped, with an empty list.
        scheduler.jobQueue.scheduleBatch(pairs);
        return null;
    }
}
