/*
 * Relays sync progress, failure and completion callbacks to every listener in its list. Each
 * callback walks a fresh copy of listeners, so a listener that adds or removes listeners while
 * being notified does not disturb the loop in progress.
 */
package co.sylavik.shared.operation;

import java.util.ArrayList;

import app.callbacks.StepConsumer;
import app.sync3.SyncAllContentUseCase;
import app.ui.today.ActionConsumer;

public final class EventForwarder extends SyncAllContentUseCase.ProgressCallback {
    public final ArrayList listeners = new ArrayList<>();

    @Override
    public final void onProgress(int progress, int total) {
        new ArrayList<>(listeners).forEach(new ProgressConsumer(progress, total));
    }

    @Override
    public final void onFailure() {
        new ArrayList<>(listeners).forEach(new StepConsumer(10));
    }

    @Override
    public final void onComplete() {
        new ArrayList<>(listeners).forEach(new ActionConsumer(4));
    }
}
