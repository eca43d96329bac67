// Stand-in for the event-transport library's default scheduler, under the name the decompiled code
// gives it: an event is persisted in the event store, then the upload of its transport context is
// scheduled (the step app.congrat.CompositeCallback runs).
package scheduling;

import app.eventmodel.EventTarget;
import app.transport.Event;

public final class EventScheduler {
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public EventScheduler(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }

    /** Keeps an event of a transport context until it is uploaded. */
    public interface EventStore {
        void persist(EventTarget context, Event event);
    }

    /** Schedules the upload of a transport context's events; attempt counts the tries. */
    public interface WorkScheduler {
        void schedule(EventTarget context, int attempt);
    }
}
