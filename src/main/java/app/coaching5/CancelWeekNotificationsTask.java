/*
 * Cancels the registered daily coaching notifications of one week and coaching type in a single
 * batch. The scheduler submits it on a background thread and passes itself, so the task reads the
 * coaching store, the notification registry, the job queue and getScheduledDate through its
 * fields. Each coaching's date is recomputed from the stored week positions, and only the
 * coachings the registry holds for that id and date are cancelled. Nothing runs until onboarding
 * is complete.
 */
package app.coaching5;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.operation.BatchCancelNotificationOperation;
import co.sylavik.shared.util.ImmutablePair;

import app.notifications2.BatchNotificationScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * This task takes care of canceling all the notifications for the week in the type group.
 */
public final class CancelWeekNotificationsTask implements Callable<Void> {

    public final DailyCoachingNotificationScheduler scheduler;
    public final int week;
    public final DailyCoachingType type;

    public CancelWeekNotificationsTask(int week, DailyCoachingType type, DailyCoachingNotificationScheduler scheduler) {
        this.scheduler = scheduler;
        this.week = week;
        this.type = type;
    }

    @Override
    public Void call() {
        // Returns before any lookup until onboarding is complete.
        if (!scheduler.userSession.isComplete()) {
            return null;
        }
        Ln.d("DailyCoachingNotificationScheduler", "Will cancel notifications for week: " + week + " type: " + type.name());
        final List<DailyCoaching> dailyCoachings = scheduler.coachingRepository.findAllByType(week, type);
        final List<ImmutablePair<String, DateTime>> pairs = new ArrayList<>();
        for (DailyCoaching dailyCoaching : dailyCoachings) {
            // The date is recomputed, not read back. If the stored week positions or start date
            // changed since scheduling, the lookup below misses the old entry and that
            // notification is skipped.
            final DateTime scheduledDate = scheduler.getScheduledDate(dailyCoaching, type);
            final boolean wasScheduled = scheduler.scheduledRegistry.hasEntryOn(dailyCoaching.getUid(), scheduledDate);
            Ln.v("DailyCoachingNotificationScheduler",
                    "Attempt to cancel notification for id:" + dailyCoaching.getUid()
                            + ", scheduledDate: " + scheduledDate
                            + ", wasScheduled: " + wasScheduled
                            + " type: " + type.name());
            if (!wasScheduled) {
                Ln.v("DailyCoachingNotificationScheduler", "Skipping cancel notification for id:" + dailyCoaching.getUid() + ", scheduledDate: " + scheduledDate + " type: " + type.name());
                continue;
            }
            pairs.add(new ImmutablePair<>(dailyCoaching.getUid(), scheduledDate));
        }

        final BatchNotificationScheduler notificationScheduler = scheduler.jobQueue;
        final ArrayList<BatchCancelNotificationOperation.CancelNotificationConfig> entries = new ArrayList<>();
        for (ImmutablePair<String, DateTime> pair : pairs) {
            final String notificationId = pair.first;
            final DateTime scheduledDate = pair.second;
            if (notificationId != null && scheduledDate != null) {
                // Each config holds the planned fire time in epoch milliseconds, the coaching uid
                // and a null third argument.
                entries.add(new BatchCancelNotificationOperation.CancelNotificationConfig(scheduledDate.getMillis(), notificationId, null));
            }
        }
        // An empty list, for example when no coaching of the week was registered, is only logged
        // and nothing is enqueued.
        if (entries.isEmpty()) {
            Ln.d("RemoteNotificationManager", "Attempted to batch cancel notifications but empty notifications config provided");
        } else {
            final BatchCancelNotificationOperation.CancelParams builder = new BatchCancelNotificationOperation.CancelParams();
            builder.notificationsConfig = entries;
            builder.deleteEntityOnCancel = true;
            BatchCancelNotificationOperation operation = new BatchCancelNotificationOperation(builder);
            // One operation covers the whole week; it is enqueued rather than run here.
            notificationScheduler.operations.enqueue(operation);
        }
        return null;
    }
}
