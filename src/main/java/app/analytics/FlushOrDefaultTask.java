/*
 * A Callable whose work depends on taskType. Type 0 calls flush on every tracker registered in
 * AnalyticsEvent.trackers and returns null. Any other type returns IdBundle.empty().
 */
package app.analytics;

import co.sylavik.shared.Ln;

import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import app.skill3.IdBundle;

public final class FlushOrDefaultTask implements Callable {
    public final int taskType;

    public FlushOrDefaultTask(int i) {
        this.taskType = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.taskType) {
            case 0:
                CopyOnWriteArrayList copyOnWriteArrayList = AnalyticsEvent.trackers;
                // The loop goes by index up to the size read once before it starts.
                int size = copyOnWriteArrayList.size();
                for (int i = 0; i < size; i++) {
                    AnalyticsEvent.Tracker tracker = (AnalyticsEvent.Tracker) copyOnWriteArrayList.get(i);
                    // Each tracker's flush is caught on its own, so an exception in one is logged
                    // and the remaining trackers are still flushed.
                    try {
                        tracker.flush();
                    } catch (Exception e) {
                        Ln.e("Analytics", e, "Failed to dispatch flush to " + tracker);
                    }
                }
                return null;
            default:
                return IdBundle.empty();
        }
    }
}
