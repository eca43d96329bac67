// Stand-in for the event-transport library's stored event, under the name the decompiled code gives
// it: its row id in the store, its transport context and the event.
package app.eventstore;

import app.transport.Event;
import app.transport.SessionHelper;

public final class EventRecord {
    public final long id;
    public final SessionHelper context;
    public final Event event;

    public EventRecord(long id, SessionHelper context, Event event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
