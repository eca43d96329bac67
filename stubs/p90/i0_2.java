// Stand-in for the shipped build's obfuscated name of Crashlytics' executor helper: a makes a
// single-thread executor whose daemon thread carries the given name.
package p90;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class i0_2 {
    private i0_2() {
    }

    public static ExecutorService a(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
