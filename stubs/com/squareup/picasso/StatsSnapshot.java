// Stand-in for Picasso's StatsSnapshot (see Picasso): the counts of Stats at one time.
package com.squareup.picasso;

public class StatsSnapshot {
    public final long decoded;
    public final long failed;
    public final long timeStamp;

    StatsSnapshot(long decoded, long failed, long timeStamp) {
        this.decoded = decoded;
        this.failed = failed;
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "StatsSnapshot{decoded=" + decoded + ", failed=" + failed + ", timeStamp=" + timeStamp + '}';
    }
}
