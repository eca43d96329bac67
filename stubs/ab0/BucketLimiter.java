// Stand-in for Firebase Performance's RateLimiter (the shipped build names it BucketLimiter): two
// token buckets (primary for traces, secondary for network requests), each with its foreground and
// background rate and capacity and the pair in force (activeRate, activeCapacity).
package ab0;

public class BucketLimiter {
    public final Bucket primaryBucket;
    public final Bucket secondaryBucket;

    public BucketLimiter(Bucket primaryBucket, Bucket secondaryBucket) {
        this.primaryBucket = primaryBucket;
        this.secondaryBucket = secondaryBucket;
    }

    public static class Bucket {
        public final double foregroundRate;
        public final double backgroundRate;
        public final long foregroundCapacity;
        public final long backgroundCapacity;
        public double activeRate;
        public long activeCapacity;

        public Bucket(double foregroundRate, long foregroundCapacity, double backgroundRate, long backgroundCapacity) {
            this.foregroundRate = foregroundRate;
            this.foregroundCapacity = foregroundCapacity;
            this.backgroundRate = backgroundRate;
            this.backgroundCapacity = backgroundCapacity;
            this.activeRate = foregroundRate;
            this.activeCapacity = foregroundCapacity;
        }
    }
}
