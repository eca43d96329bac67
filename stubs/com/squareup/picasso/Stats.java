// Stand-in for Picasso's Stats (see Picasso): counts the images decoded and the requests that failed.
package com.squareup.picasso;

import java.util.concurrent.atomic.AtomicLong;

public class Stats {
    final AtomicLong decoded = new AtomicLong();
    final AtomicLong failed = new AtomicLong();

    public StatsSnapshot createSnapshot() {
        return new StatsSnapshot(decoded.get(), failed.get(), System.currentTimeMillis());
    }
}
