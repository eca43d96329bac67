// Stand-in for a Facebook SDK feature manager (a Kotlin object) under the name the decompiled code
// gives it: the single instance and initialize, which a delayed task calls once its feature is on.
// The SDK is not initialized in this build, so initialize records only that it was asked.
package app.events;

public final class EventsInitializer {
    public static final EventsInitializer INSTANCE = new EventsInitializer();
    private boolean initialized;

    private EventsInitializer() {
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
