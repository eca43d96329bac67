/*
 * A Callable whose work depends on taskType. Type 0 calls identify on every tracker in
 * AnalyticsEvent.trackers, logs each failure and goes on, then returns null. Any other type
 * returns the cache directory of ContextHolder.applicationContext.
 */
package app.analytics;

import android.content.Context;

import appcontext.ContextHolder;

import co.sylavik.shared.Ln;

import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IdentifyOrCacheDirTask implements Callable {
    public final int taskType;

    public IdentifyOrCacheDirTask(int i) {
        this.taskType = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.taskType) {
            case 0:
                CopyOnWriteArrayList copyOnWriteArrayList = AnalyticsEvent.trackers;
                int size = copyOnWriteArrayList.size();
                for (int i = 0; i < size; i++) {
                    AnalyticsEvent.Tracker tracker = (AnalyticsEvent.Tracker) copyOnWriteArrayList.get(i);
                    // Catching each call on its own means a failing tracker does not stop the
                    // others from being identified.
                    try {
                        tracker.identify();
                    } catch (Exception e) {
                        Ln.e("Analytics", e, "Failed to dispatch identify to " + tracker);
                    }
                }
                return null;
            default:
                Context context = ContextHolder.applicationContext;
                // When applicationContext has not been set, the Kotlin intrinsic throws
                // UninitializedPropertyAccessException naming applicationContext.
                if (context != null) {
                    return context.getCacheDir();
                }
                // The intrinsic always throws, so the throw null that follows is never reached. It
                // only ends the branch for Java's flow rules.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                throw null;
        }
    }
}
