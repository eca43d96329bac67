// Stand-in for a shipped-build (obfuscated) helper class of CameraX's executors, of which the app
// calls x: the executor that runs each task at once on the calling thread.
package a;

import java.util.concurrent.Executor;

public final class b_2 {
    private b_2() {
    }

    public static Executor x() {
        return Runnable::run;
    }
}
