package app.analytics2;

import app.functional.Callback;

/**
 * Hands the analytics events on to the tracker, which is built only when first needed.
 */
public final class AnalyticsBridge {
    public final dagger.Lazy tracker;

    public AnalyticsBridge(dagger.Lazy tracker) {
        this.tracker = tracker;
    }

    /**
     * Hands the event's parameters on to onParams. No source adds parameters here, so nothing
     * can fail on the way and onError is not called.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void collect(String eventName, Object params, Callback onParams, Callback onError) {
        onParams.accept(params);
    }
}
