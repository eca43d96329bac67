// Stand-in for the event-transport library's persisted event, under the name the decompiled code
// gives it: its row id in the store, its transport context and the event.
package app.eventstore;

import app.eventmodel.EventRecord;
import app.eventmodel.EventTarget;

public interface StoredEvent {
    long getId();

    EventTarget getTarget();

    EventRecord getEvent();
}
