package app.callbacks;

import app.sync3.SyncAllContentUseCase;
import co.sylavik.shared.feature.tutorial.data.model.TutorialStepConfigJson;

import java.util.function.Consumer;

/**
 * Calls one step of each listener it is handed; kind 7 validates a tutorial step config, kind 10
 * tells a sync progress listener that the sync failed.
 */
public final class StepConsumer implements Consumer {
    public final int kind;

    public StepConsumer(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (kind) {
            case 7:
                ((TutorialStepConfigJson) obj).validate();
                return;
            case 10:
                ((SyncAllContentUseCase.ProgressCallback) obj).onFailure();
                return;
            default:
                throw new IllegalStateException("Unknown StepConsumer kind " + kind);
        }
    }
}
