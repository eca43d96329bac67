// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process, AAR-only): the lifecycle
// of the whole app, STARTED while any activity is started and RESUMED while any is resumed; pause
// and stop follow 700 ms after the last activity pauses, so a configuration change sends neither.
// Fed by the activities' callbacks once ComponentActivity registers it (init). The fields carry
// the shrunk names the app reads: c started count, d resumed count, e pause sent, f stop sent,
// h the registry, k the instance.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner k = new ProcessLifecycleOwner();

    public int c;
    public int d;
    public boolean e = true;
    public boolean f = true;
    public final LifecycleRegistry h = LifecycleRegistry.Companion.createUnsafe(this);
    private boolean attached;
    private Handler handler;
    private final Runnable delayedPauseAndStop = () -> {
        if (d == 0) {
            e = true;
            h.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (c == 0 && e) {
            h.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            f = true;
        }
    };

    private ProcessLifecycleOwner() {
        h.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public static LifecycleOwner get() {
        return k;
    }

    /** Starts following the app's activities; ComponentActivity calls it on each onCreate. */
    public static void init(Application app) {
        if (k.attached || app == null) {
            return;
        }
        k.attached = true;
        k.handler = new Handler(Looper.getMainLooper());
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
                k.c++;
                if (k.c == 1 && k.f) {
                    k.h.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    k.f = false;
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                k.d++;
                if (k.d == 1) {
                    if (k.e) {
                        k.h.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                        k.e = false;
                    } else {
                        k.handler.removeCallbacks(k.delayedPauseAndStop);
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
                k.d--;
                if (k.d == 0) {
                    k.handler.postDelayed(k.delayedPauseAndStop, 700);
                }
            }

            @Override
            public void onActivityStopped(Activity a) {
                k.c--;
                if (k.c == 0 && k.e) {
                    k.h.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    k.f = true;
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
        return h;
    }
}
