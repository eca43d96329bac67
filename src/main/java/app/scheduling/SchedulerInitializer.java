package app.scheduling;

import app.eventstore.EventStore;
import app.locking.LockGuard;
import app.transport.DeliveryContext;

/**
 * At start, schedules one upload for every delivery context the event store still holds events for.
 */
public class SchedulerInitializer {
    public final EventStore eventStore;
    public final UploadScheduler scheduler;

    public SchedulerInitializer(EventStore eventStore, UploadScheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    /** Schedules the upload of a context's events; attempt counts the tries so far plus one. */
    public interface UploadScheduler {
        void schedule(DeliveryContext context, int attempt);

        /**
         * Runs the block under the scheduler's lock and gives its result (DispatchRunnable 24
         * hands it the block that schedules every active context).
         */
        Object schedule(LockGuard.CriticalBlock block);
    }
}
