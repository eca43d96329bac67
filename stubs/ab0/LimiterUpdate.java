// Stand-in for Firebase Performance's rate-limiter app-state change (the shipped build names it
// LimiterUpdate): the limiter whose buckets switch and whether the app is now in the foreground.
package ab0;

public class LimiterUpdate {
    public final BucketLimiter limiter;
    public final boolean isForeground;

    public LimiterUpdate(BucketLimiter limiter, boolean isForeground) {
        this.limiter = limiter;
        this.isForeground = isForeground;
    }
}
