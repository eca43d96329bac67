/*
 * Holds a HandlerScheduler bound to the main Looper. It is created in the nested holder class and
 * copied into the static scheduler field when MainThread is first initialised. A null holder
 * value, or any error raised there, is rethrown through Exceptions.propagate.
 */
package main.scheduler;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final class MainHolder {
        public static final HandlerScheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    static {
        try {
            final HandlerScheduler result = MainHolder.instance;
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            scheduler = result;
        } catch (Throwable e) {
            throw io.reactivex.exceptions.Exceptions.propagate(e);
        }
    }

    public static final HandlerScheduler scheduler;
}
