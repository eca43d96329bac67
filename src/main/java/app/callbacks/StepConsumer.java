package app.callbacks;

import app.sync3.SyncAllContentUseCase;

import java.util.function.Consumer;

/**
 * Calls one step of each listener it is handed; kind 10 tells a sync progress listener that the
 * sync failed.
 */
public final class StepConsumer implements Consumer {
    public final int kind;

    public StepConsumer(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (kind) {
            case 10:
                ((SyncAllContentUseCase.ProgressCallback) obj).onFailure();
                return;
            default:
                throw new IllegalStateException("Unknown StepConsumer kind " + kind);
        }
    }
}
