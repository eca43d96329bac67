/*
 * Acts both as the restore's progress sink, fanning a percentage out to pendingFiles, and as the
 * queued task that logs and runs the file restore.
 */
package app.backup.restore;

import app.task.Task2;
import app.work.tasks.MultiTask;
import co.sylavik.shared.Ln;

public final class RestoreFilesTask implements ProgressListener, TaskSupplier {

    public final RestoreBackupUseCase owner;

    public RestoreFilesTask(RestoreBackupUseCase owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(int progress, int max) {
        // Integer percent: 47 of 94 gives 50, and a max of 0 throws ArithmeticException.
        int percent = progress * 100 / max;
        owner.pendingFiles.stream().forEach(new ProgressConsumer(percent));
    }

    @Override
    public final Task2 call() {
        Ln.i("RestoreBackupUseCase", "Restoring backup files");
        return Task2.call(new MultiTask(owner, 7));
    }

}
