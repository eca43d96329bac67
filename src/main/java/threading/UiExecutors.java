package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executors bound to the main thread.
 */
public final class UiExecutors {
    private UiExecutors() {
    }

    /** Posts each runnable to the main looper. */
    public static final class UiThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            this.handler.post(runnable);
        }
    }
}
