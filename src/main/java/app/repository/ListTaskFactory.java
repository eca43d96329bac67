package app.repository;

import java.util.List;

import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.shared.data.enums.DailyCoachingType;

/**
 * Continues a task whose result is a list. It passes that list, with the stored limit, type and
 * refresh flag, to a DailyCoachingSyncTask.
 */
public final class ListTaskFactory implements Continuation2 {

    public final CoachingStore source;
    public final boolean forceRefresh;
    public final int limit;
    public final DailyCoachingType filterType;

    public ListTaskFactory(
            CoachingStore sync,
            boolean forceRefresh,
            int limit,
            DailyCoachingType dailyCoachingType) {
        this.source = sync;
        this.forceRefresh = forceRefresh;
        this.limit = limit;
        this.filterType = dailyCoachingType;
    }

    @Override
    public final Object continueWith(
            Task2 task) {
        CoachingStore store = this.source;
        List list = (List) task.getResult();
        // The callable runs on the background executor, not on the thread that completed the
        // previous task.
        return Task2.call(
                new DailyCoachingSyncTask(store, this.limit, this.filterType, list, this.forceRefresh),
                Task2.BACKGROUND_EXECUTOR,
                null
        );
    }
}
