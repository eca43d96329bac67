/*
 * Activates the injected RemoteConfig and logs through handleFetchResult whether activation
 * succeeded. call starts the task and returns without waiting, so the operation completes before
 * activation does, and a failure there is only logged. All instances are equal and hash to 0, and
 * no throwable is treated as re-runnable.
 */
package co.sylavik.shared.operation;

import co.sylavik.shared.Ln;
import co.sylavik.shared.operation.base.Operation;

import app.task.Task2;

import remoteconfig.RemoteConfig;

public class RemoteConfigForceFetchOperation extends Operation {
    public static final String TAG = "RemoteConfigFetchOperation";

    private transient RemoteConfig remoteConfig;

    public RemoteConfigForceFetchOperation() {
    }

    @Override
    public void call() throws Exception {
        remoteConfig.activate()
                .continueWith(RemoteConfigForceFetchOperation::handleFetchResult);
    }

    public void setRemoteConfig(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof RemoteConfigForceFetchOperation;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    /**
     * Returns null because call discards the task that continueWith produces. On failure, getError
     * supplies the cause that is logged.
     */
    public static Object handleFetchResult(app.task.Task<Void> task) throws Exception {
        if (task.isFaulted()) {
            Ln.e(TAG, "Remote Config failed to refresh", task.getError());
        } else {
            Ln.i(TAG, "Remote Config refreshed");
        }
        return null;
    }
}
