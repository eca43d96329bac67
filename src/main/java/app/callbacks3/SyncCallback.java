package app.callbacks3;

import app.functional.ThrowingFunction;
import sync.HomeTabSource;

/**
 * Synchronizer starters selected by kind, for SyncAllContentUseCase.syncWith. Kind 16 (the backup
 * restore's sync step, SyncAndCleanStep) runs each content's initial sync, the one meant for after
 * an install or a restore.
 */
public final class SyncCallback implements ThrowingFunction {
    public final int kind;

    public SyncCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply3(Object value) {
        switch (this.kind) {
            case 16:
                return ((HomeTabSource) value).initialSync();
            default:
                throw new IllegalStateException("SyncCallback: no branch for kind " + this.kind);
        }
    }
}
