package app.scheduling;

import app.eventstore.EventStore;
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
    }
}
