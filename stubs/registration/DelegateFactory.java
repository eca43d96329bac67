// Stand-in for the messaging library's persisted queue of pending topic operations: the queue is
// kept in the given preferences and worked off on the given executor.
package registration;

import android.content.SharedPreferences;

import java.util.concurrent.ScheduledExecutorService;

public class DelegateFactory {
    public final SharedPreferences preferences;
    public final ScheduledExecutorService executor;

    public DelegateFactory(SharedPreferences preferences, ScheduledExecutorService executor) {
        this.preferences = preferences;
        this.executor = executor;
    }

    public static DelegateFactory create(SharedPreferences preferences, ScheduledExecutorService executor) {
        return new DelegateFactory(preferences, executor);
    }
}
