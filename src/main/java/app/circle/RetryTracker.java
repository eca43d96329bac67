package app.circle;

/**
 * Counts a feed's retries; reset when the feed shows its retry state again
 * (app.callbacks3.CallbackAdapter.accept2).
 */
public interface RetryTracker {
    void reset();
}
