// Stand-in for the Facebook SDK's ANR monitor (shipped build's renamed package). The SDK is not
// initialized in this build, so start watches nothing; started records that it was asked to.
package monitor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Monitor {
    public static final Monitor INSTANCE = new Monitor();
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private Monitor() {
    }

    public static void start() {
    }
}
