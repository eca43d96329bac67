package co.sylavik.shared.operation;

import app.sync3.SyncAllContentUseCase;

import java.util.function.Consumer;

/**
 * Hands one progress report (done of total) to a sync progress listener.
 */
public final class ProgressConsumer implements Consumer {
    public final int progress;
    public final int total;

    public ProgressConsumer(int progress, int total) {
        this.progress = progress;
        this.total = total;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((SyncAllContentUseCase.ProgressCallback) obj).onProgress(progress, total);
    }
}
