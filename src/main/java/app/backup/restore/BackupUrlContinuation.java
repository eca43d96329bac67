/*
 * Continues a restore task chain in one of two modes chosen by phase: phase 0 downloads the file
 * at a fetched backup URL, and any other phase records a numeric result with the progress tracker
 * and registers the progress map.
 */
package app.backup.restore;

import app.functional.GarviDexModel;
import app.language.OnboardingState;
import app.updates.AppUpdate;
import update.AppUpdateManager;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.shared.feature.backup.data.BackupUrlJson;

import java.util.Map;

public final class BackupUrlContinuation implements Continuation2 {

    public final int phase;
    public final RestoreBackupUseCase owner;

    public BackupUrlContinuation(RestoreBackupUseCase owner, int phase) {
        this.phase = phase;
        this.owner = owner;
    }

    @Override
    public final Object continueWith(Task2 task) {
        RestoreBackupUseCase owner = this.owner;
        switch (phase) {
            case 0: {
                String url = ((BackupUrlJson) task.getResult()).url;
                // getClass() only serves to throw NullPointerException if syncManager is null,
                // before the download is started.
                owner.syncManager.getClass();
                return owner.remoteStorage.download(url);
            }
            default: {
                // intValue keeps only the low 32 bits of the Long, so larger results wrap.
                int version = ((Long) task.getResult()).intValue();
                AppUpdateManager tracker = owner.progressTracker;
                tracker.write(version);
                OnboardingState state = owner.dataStore;
                state.refresh();
                Map<Integer, AppUpdate> updates = owner.progressMap;
                owner.progressReporter.register(40001, updates);
                state.refresh();
                tracker.write(40001);
                return GarviDexModel.INSTANCE;
            }
        }
    }

}
