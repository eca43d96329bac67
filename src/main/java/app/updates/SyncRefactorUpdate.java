/*
 * Migration that replaces legacy queued operations, found by substring match on the data column of
 * the operationholder table, with new sync operations. It enqueues InitialSyncOperations for each
 * legacy name found, always enqueues a coaching DailySyncOperation, marks backgroundMusic and
 * ringtone in FeatureFlags when their old operations are absent, and then deletes every legacy
 * row. All checks must run before the deletes, because hasOperation reads the rows that
 * deleteOperation removes.
 */
package app.updates;

import android.database.Cursor;

import co.sylavik.shared.Ln;
import co.sylavik.shared.operation.DailySyncOperation;
import co.sylavik.shared.operation.InitialSyncOperation;
import co.sylavik.shared.operation.OperationScheduler;

import app.database.AppDatabase;
import app.features.FeatureFlags;
import app.updates.AppUpdate;

public final class SyncRefactorUpdate implements AppUpdate {
    private static final String TAG = "Update15SyncRefactor";

    public final javax.inject.Provider<AppDatabase> databaseProvider;
    public final javax.inject.Provider<OperationScheduler> operationsProvider;
    public final javax.inject.Provider<FeatureFlags> resourceProvider;

    public SyncRefactorUpdate(
            javax.inject.Provider<AppDatabase> databaseProvider,
            javax.inject.Provider<OperationScheduler> operationsProvider,
            javax.inject.Provider<FeatureFlags> resourceProvider) {
        this.databaseProvider = databaseProvider;
        this.operationsProvider = operationsProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Queues the given operation only if at least one stored row's data contains subString; the
     * operation object is built by the caller either way.
     */
    public final void enqueueIfPending(String subString,InitialSyncOperation operation) {
        if (SyncRefactorUpdate.hasOperation(databaseProvider.get(),subString)) {
            operationsProvider.get().enqueue(operation);
        }
    }
    public final void deleteOperation(String gate) {
        // Each %% prints a literal %, so gate TtsSyncOperation yields the pattern
        // '%TtsSyncOperation%' and the statement targets every row whose data contains it.
        databaseProvider.get().W(String.format("DELETE from operationholder where data like  '%%%s%%'", (Object[])new String[]{gate}));

    }

    public static boolean hasOperation(AppDatabase database, String subString) {
        // Returns whether the SELECT matched any row; the cursor is closed in finally even if
        // getCount throws.
        Cursor wrapper = database.L(String.format("SELECT * from operationholder where data like  '%%%s%%'", (Object[])new String[]{subString}), null);
        try {
            return wrapper.getCount() > 0;
        } finally {
            wrapper.close();
        }
    }

    @Override
    public void apply() throws Exception {
        Ln.i(TAG, "Running update");
        AppDatabase database=this.databaseProvider.get();
        OperationScheduler scheduler=this.operationsProvider.get();
        FeatureFlags resource=this.resourceProvider.get();
        // One pending all-tracks operation queues initial syncs for both dravoVio and habit.
        if (SyncRefactorUpdate.hasOperation(database, "AllSkillTracksFirstSkillSyncOperation")) {
            InitialSyncOperation iBackend = new InitialSyncOperation("dravoVio");
            scheduler.enqueue(iBackend);
            InitialSyncOperation iBackend2 = new InitialSyncOperation("habit");
            scheduler.enqueue(iBackend2);
        }
        enqueueIfPending("SkillTracksSyncOperation",new InitialSyncOperation("dravoVio"));
        enqueueIfPending("HabitSyncOperation",new InitialSyncOperation("habit"));
        // The two training checks are independent, so if rows for both are pending, two training
        // syncs are queued.
        enqueueIfPending("TrainingSyncOperation",new InitialSyncOperation("training"));
        enqueueIfPending("TrainingFetchOperation",new InitialSyncOperation("training"));
        enqueueIfPending("TtsSyncOperation",new InitialSyncOperation("tts"));
        // Queued unconditionally, whatever the table holds.
        scheduler.enqueue(new DailySyncOperation("coaching"));
        // mark runs when the old operation is missing, not when it is present.
        if (!SyncRefactorUpdate.hasOperation(database, "BackgroundMusicSyncOperation")) {
            resource.mark("backgroundMusic");
        }
        if (!SyncRefactorUpdate.hasOperation(database, "RingtoneSyncOperation")) {
            resource.mark("ringtone");
        }
        // Deletes come last; moving any of them above the checks would hide that row from
        // hasOperation.
        deleteOperation("AllSkillTracksFirstSkillSyncOperation");
        deleteOperation("BackgroundMusicSyncOperation");
        deleteOperation("HabitSyncOperation");
        deleteOperation("RingtoneSyncOperation");
        deleteOperation("SkillTracksSyncOperation");
        deleteOperation("TrainingFetchOperation");
        deleteOperation("TrainingSyncOperation");
        deleteOperation("TtsSyncOperation");
    }
}
