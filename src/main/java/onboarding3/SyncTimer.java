package onboarding3;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Times the onboarding remote config refresh: start() begins a new run, and current holds the run
 * whose duration the completion tracks.
 */
public final class SyncTimer {
    public final AtomicReference<Run> current = new AtomicReference<>(new Run());

    public void start() {
        current.set(new Run());
    }

    /** One timed run, measured on the monotonic clock from its creation. */
    public static final class Run {
        public final long startedAt = SystemClock.elapsedRealtime();

        public long elapsedMillis() {
            return SystemClock.elapsedRealtime() - startedAt;
        }
    }
}
