// Stand-in for a shipped-build (obfuscated) helper class of CameraX's executors, of which the app
// calls x, the executor that runs each task at once on the calling thread, and L, the one that runs
// each task on the main thread.
package a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class b_2 {
    private b_2() {
    }

    public static Executor x() {
        return Runnable::run;
    }

    public static Executor L() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler::post;
    }
}
