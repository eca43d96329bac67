// Stand-in for the messaging library's topic operation store: one per process, cached weakly by
// the caller, holding the preferences and executor its queue (delegate) works with.
package registration;

import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;

public class InstanceIdStore {
    public static WeakReference<InstanceIdStore> cachedStore;

    public final SharedPreferences preferences;
    public final ScheduledExecutorService executor;
    public DelegateFactory delegate;

    public InstanceIdStore(SharedPreferences preferences, ScheduledExecutorService executor) {
        this.preferences = preferences;
        this.executor = executor;
    }
}
