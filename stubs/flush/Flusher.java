// Stand-in for the Facebook SDK's flusher of its queued app events (shipped build's renamed
// package). The SDK is not initialized in this build, so nothing is queued and a flush sends
// nothing.
package flush;

public final class Flusher {
    public static final Flusher INSTANCE = new Flusher();

    private Flusher() {
    }

    /** Sends the queued events: none are queued here. */
    public void flush() {
    }
}
