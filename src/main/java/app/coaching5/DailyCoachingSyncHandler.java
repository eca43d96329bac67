package app.coaching5;

import app.feed.createpost.TaskCallable;
import app.task.Continuation;
import app.task.Task;
import app.ui.dispatch.DispatchRunnable;

import co.sylavik.shared.Ln;

/**
 * Runs after a week sync and picks the follow-up from the sync outcome and the stored count for
 * that week.
 */
public final class DailyCoachingSyncHandler implements Continuation {

    public final CoachingTypes.CoachingTypeListener listener;
    public final int week;
    public final DailyCoachingSession session;

    public DailyCoachingSyncHandler(DailyCoachingSession session, int week, CoachingTypes.CoachingTypeListener listener) {
        this.session = session;
        this.week = week;
        this.listener = listener;
    }

    @Override
    public Object continueWith(Task task) {
        // isWeekAvailable is true while fewer than six are stored, so this branch runs only on
        // success with six or more.
        if (!task.isFaulted() && !session.isWeekAvailable(week)) {
            return Task.call(new TaskCallable(11, session, listener), Task.UI_THREAD_EXECUTOR, null);

        } else {
            // Sync failed or the week has fewer than six coachings: loop back to week 1
            Ln.d("DailyCoachingTypeAwareSyncHandler", "No objects after attempt to sync current " +
                    "week: %d, type: %s, loopback to week 1", week, session.coachingType.name());

            return session
                    .sync()
                    .onSuccess(synced -> {
                        // After the sync, the same step as the stored-week branch runs
                        // (DispatchRunnable 22: TaskCallable 11 on the UI thread).
                        new DispatchRunnable(22, session, listener).run();
                        return null;
                    });
        }
    }

}
