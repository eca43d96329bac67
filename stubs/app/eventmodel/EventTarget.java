// Stand-in for the event-transport library's transport context (the backend an event goes to and its
// priority), under the name the decompiled code gives it.
package app.eventmodel;

import app.priority.Priority;

public final class EventTarget {
    public final String backendName;
    public final Priority priority;
    // Optional bytes stored with the context (null when there are none).
    public final byte[] extras;

    public EventTarget(String backendName, Priority priority) {
        this(backendName, priority, null);
    }

    public EventTarget(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    public Priority getPriority() {
        return priority;
    }

    /** The same backend with another priority. */
    public EventTarget withPriority(Priority priority) {
        return new EventTarget(backendName, priority, extras);
    }
}
