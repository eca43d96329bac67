// Stand-in for the event-transport library's persisted event value, under the name the decompiled
// code gives it.
package app.eventstore;

import app.eventmodel.EventRecord;
import app.eventmodel.EventTarget;

public final class SimpleStoredEvent implements StoredEvent {
    private final long id;
    private final EventTarget target;
    private final EventRecord event;

    public SimpleStoredEvent(long id, EventTarget target, EventRecord event) {
        this.id = id;
        this.target = target;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public EventTarget getTarget() {
        return target;
    }

    @Override
    public EventRecord getEvent() {
        return event;
    }
}
