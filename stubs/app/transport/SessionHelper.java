// Stand-in for the event-transport library's transport context (which backend an event goes to, with
// what priority), under the name the decompiled code gives it.
package app.transport;

public final class SessionHelper {
    public final String backendName;
    public final int priority;

    public SessionHelper(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
