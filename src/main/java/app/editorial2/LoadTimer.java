package app.editorial2;

import android.os.SystemClock;

import co.sylavik.shared.Ln;

/**
 * Measures how long an editorial load takes: the time runs from construction or the last start()
 * and is logged under the given name when stop(name) is called.
 */
public final class LoadTimer {
    public long startMillis = SystemClock.elapsedRealtime();

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop(String name) {
        Ln.d("LoadTimer", "%s: %d ms", name, SystemClock.elapsedRealtime() - startMillis);
    }
}
