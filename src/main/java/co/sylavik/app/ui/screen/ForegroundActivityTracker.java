package co.sylavik.app.ui.screen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak reference to the activity in the foreground, so that work started outside the UI
 * (an alarm firing) can tell which screen the user is on. It must be registered as activity
 * lifecycle callbacks of the application.
 */
public final class ForegroundActivityTracker implements Application.ActivityLifecycleCallbacks {
    public WeakReference<Activity> activityRef;

    public static final class Holder {
        public static final ForegroundActivityTracker INSTANCE = new ForegroundActivityTracker();

        private Holder() {
        }
    }

    public boolean hasActivity() {
        return activityRef != null && activityRef.get() != null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activityRef != null && activityRef.get() == activity) {
            activityRef = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
