// Stand-in for Firebase Performance's AppStateMonitor (a renamed package of the shipped build): the
// shared monitor and the callbacks registered to hear the app go to and from the foreground,
// held weakly.
package appstate;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public final class AppStateMonitor {
    private static AppStateMonitor instance;

    public final Set<WeakReference<?>> appStateCallbacks = new HashSet<>();

    public static synchronized AppStateMonitor getInstance() {
        if (instance == null) {
            instance = new AppStateMonitor();
        }
        return instance;
    }
}
