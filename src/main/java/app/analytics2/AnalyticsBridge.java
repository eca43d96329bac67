package app.analytics2;

/**
 * Hands the analytics events on to the tracker, which is built only when first needed.
 */
public final class AnalyticsBridge {
    public final od0.a_2 tracker;

    public AnalyticsBridge(od0.a_2 tracker) {
        this.tracker = tracker;
    }
}
