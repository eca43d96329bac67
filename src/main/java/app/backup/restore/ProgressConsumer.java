package app.backup.restore;

import java.util.function.Consumer;

/** Hands one progress percentage to each listener of a running restore. */
public final class ProgressConsumer implements Consumer<Object> {
    public final int percent;

    public ProgressConsumer(int percent) {
        this.percent = percent;
    }

    @Override
    public void accept(Object listener) {
        ((RestoreBackupUseCase.RestoreListener) listener).onProgress(percent);
    }
}
