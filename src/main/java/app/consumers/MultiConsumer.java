package app.consumers;

import app.backup.restore.RestoreBackupUseCase;

import java.util.function.Consumer;

/**
 * Runs one small step on each value it is given; {@code kind} selects the step. Kind 3: a backup
 * restore has just started (RestoreBackupUseCase.startRestore), so each of its listeners is shown
 * 0 percent before the first step reports progress.
 */
public final class MultiConsumer implements Consumer<Object> {
    private final int kind;

    public MultiConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 3:
                ((RestoreBackupUseCase.RestoreListener) value).onProgress(0);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
