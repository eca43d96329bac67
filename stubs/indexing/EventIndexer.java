// Stand-in for the Facebook SDK's app-event indexing manager under the shipped build's renamed
// package: a single instance, the flag that enables it, and start, which marks it started when
// enabled. No events are indexed in this build.
package indexing;

public final class EventIndexer {
    public static final EventIndexer INSTANCE = new EventIndexer();
    public static boolean enabled;
    private boolean started;

    private EventIndexer() {
    }

    public void start() {
        if (enabled) {
            started = true;
        }
    }

    public boolean isStarted() {
        return started;
    }
}
