/*
 * Serves SyncAllContentUseCase in two roles: as a callback, it tells the owner's progress callback
 * about a failure, if one is set; as a function, it returns the tracker's last sync whatever its
 * input.
 */
package app.sync3;

import app.functional.Callback;
import app.functional.ThrowingFunction;

public final class SyncResultListener implements ThrowingFunction, Callback {
    public final SyncAllContentUseCase owner;

    public SyncResultListener(SyncAllContentUseCase owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object input) {
        SyncAllContentUseCase.ProgressCallback callback = owner.callback;
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public final Object apply3(Object input) {
        return owner.syncTracker.getLastSync();
    }
}
