// Stand-in for Amplitude's SDK activity callbacks under the shipped build's name: with session tracking on, it
// counts the activities in the foreground; no session event is sent.
package app.amplitude;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final AmplitudeInstance client;
    public int resumed;

    public ActivityTracker(AmplitudeInstance client) {
        this.client = client;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (client.sessionTracking) {
            resumed++;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (client.sessionTracking && resumed > 0) {
            resumed--;
        }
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
