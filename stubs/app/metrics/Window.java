// Stand-in for the event-transport library's metrics time window, under the name the decompiled code
// gives it: from startMs to endMs (epoch milliseconds).
package app.metrics;

public final class Window {
    public final long startMs;
    public final long endMs;

    public Window(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
