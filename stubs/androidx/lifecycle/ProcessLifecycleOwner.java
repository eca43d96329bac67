// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process, AAR-only): the lifecycle
// of the whole app, STARTED while any activity is started and RESUMED while any is resumed, fed by
// the activities' callbacks once the Application registers it (see init).
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final LifecycleRegistry registry = LifecycleRegistry.Companion.createUnsafe(this);
    private int started;
    private int resumed;
    private boolean attached;

    private ProcessLifecycleOwner() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    /** Starts following the app's activities; ComponentActivity calls it on its first onCreate. */
    public static void init(Application app) {
        if (INSTANCE.attached || app == null) {
            return;
        }
        INSTANCE.attached = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
                if (INSTANCE.started++ == 0) {
                    INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (INSTANCE.resumed++ == 0) {
                    INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (--INSTANCE.resumed == 0) {
                    INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
            }

            @Override
            public void onActivityStopped(Activity a) {
                if (--INSTANCE.started == 0) {
                    INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
