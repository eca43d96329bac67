/*
 * Supplies a task chosen by phase: phase 1 logs and runs a TaskRunner to prepare the restore
 * directory, and any other phase (0 and 2 in startRestore) fetches through backupRequester and
 * drops the result via makeVoid.
 */
package app.backup.restore;

import app.android.TaskRunner;
import app.task.Task2;
import co.sylavik.shared.Ln;

public final class PrepareRestoreTask implements TaskSupplier {

    public final int phase;
    public final RestoreBackupUseCase owner;

    public PrepareRestoreTask(RestoreBackupUseCase owner, int phase) {
        this.phase = phase;
        this.owner = owner;
    }

    @Override
    public final Task2 call() {
        RestoreBackupUseCase runner = owner;
        switch (phase) {
            case 1:
                Ln.i("RestoreBackupUseCase", "Preparing restore directory");
                return Task2.call(new TaskRunner(runner, 8));
            default:
                return runner.backupRequester.fetch().makeVoid();
        }
    }

}
