package trainingsync;

import app.sync3.SyncAllContentUseCase;
import app.training2.TrainingSyncTask;

import remoteconfig.StoredConfigValues;

/**
 * Built by app.dailycheck2.PresenterProvider (case 2) with the stored config values, the
 * all-content sync and the training sync it keeps; no line of the program calls a member of it
 * yet.
 */
public final class TrainingSyncCoordinator {
    public final StoredConfigValues storedValues;
    public final SyncAllContentUseCase syncAllContentUseCase;
    public final TrainingSyncTask trainingSyncTask;

    public TrainingSyncCoordinator(StoredConfigValues storedValues, SyncAllContentUseCase syncAllContentUseCase, TrainingSyncTask trainingSyncTask) {
        this.storedValues = storedValues;
        this.syncAllContentUseCase = syncAllContentUseCase;
        this.trainingSyncTask = trainingSyncTask;
    }
}
