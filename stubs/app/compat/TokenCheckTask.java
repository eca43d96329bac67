// Stand-in for a step of AndroidX core's ActivityRecreator under the app's name: posted before the
// relaunch, it records the token of the activity being relaunched on the lifecycle callbacks.
package app.compat;

public final class TokenCheckTask implements Runnable {
    public final ActivityRecreator.LifecycleCheckCallbacks callbacks;
    public final Object token;

    public TokenCheckTask(ActivityRecreator.LifecycleCheckCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}
