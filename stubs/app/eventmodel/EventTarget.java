// Stand-in for the event-transport library's transport context (the backend an event goes to and its
// priority), under the name the decompiled code gives it.
package app.eventmodel;

import app.priority.Priority;

public final class EventTarget {
    public final String backendName;
    public final Priority priority;

    public EventTarget(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public Priority getPriority() {
        return priority;
    }

    /** The same backend with another priority. */
    public EventTarget withPriority(Priority priority) {
        return new EventTarget(backendName, priority);
    }
}
