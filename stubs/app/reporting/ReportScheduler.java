// Stand-in for the Facebook SDK's report scheduler under the name the decompiled code gives it.
// The SDK is not initialized in this build, so start schedules nothing; started records the call.
package app.reporting;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReportScheduler {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private ReportScheduler() {
    }

    public static void start() {
        started.set(true);
    }
}
