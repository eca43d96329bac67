/*
 * Drives a full backup restore. startRestore marks the restore as running, builds an
 * OperationQueue of weighted steps, locks it, and chains the steps one after another on Task2,
 * each with its own scaled progress reporter. Progress from every step funnels through one
 * RestoreFilesTask, which converts it to a percentage for the pending-file consumers. The step
 * classes reach back into these fields through their owner reference, so they share state with
 * this class, such as pendingFiles and the backup_restore_time timer.
 */
package app.backup.restore;

import app.analytics.AnalyticsTracker;
import app.backup.ActionDispatcher;
import app.backup.device.BackupDevice;
import app.callback.CallbackAdapter;
import app.callback.MultiCallback;
import app.callbacks3.DispatchCallback;
import app.camera.impl.DispatchingCallback;
import app.congrat.BehaviourEventTracker;
import app.consumers.MultiConsumer;
import app.content.loader.ItemLoader;
import app.dailycheck2.ChecklistContract;
import app.dailycheck2.ReminderManager;
import app.database.AppDatabase;
import app.database.RestoreStateProvider;
import app.database.DatabaseCorruptionListener;
import app.db.DatabaseCorruptionHandler;
import app.features.FeatureFlags;
import app.feed2.FeedTopicResolver;
import app.functional.GarviDexModel;
import app.language.LanguageSelector;
import app.language.OnboardingState;
import app.notifications.Notifier;
import app.updates.AppUpdate;
import update.UpdateChecker;
import update.AppUpdateManager;
import app.queue.QueueStepContinuation;
import app.settings.Preferences;
import app.storage.AsyncStorage;
import app.storage.Storage;
import app.storage.StorageDependencies;
import app.storage.UserStorage;
import app.storage2.FileDownloader;
import app.storage2.FileStorage;
import app.sync3.SyncAllContentUseCase;
import app.task.Task2;
import app.tracking.EventTracker;
import app.ui.dispatch.ContinuationAdapter;
import app.wiring.CircleSyncService;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.operation.OperationRunner;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.util.Handler;
import co.sylavik.shared.util.RuntimeAssert;
import remoteconfig.RemoteConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;

/**
 * Implements RestoreStateProvider so startRestore can register this instance with the corruption
 * handler as the source of restore state.
 */
public final class RestoreBackupUseCase implements RestoreStateProvider {

    public final FileStorage fileStore;
    public final OnboardingState dataStore;
    public final AppDatabase syncManager;
    public final FileDownloader remoteStorage;
    public final SyncAllContentUseCase taskRunner;
    public final ReminderManager backupService;
    public final UserStorage restoreConfig;
    public final AppUpdateManager progressTracker;
    public final Map<Integer, AppUpdate> progressMap;
    public final Map<String, Storage> backupFiles;
    public final Optional<Handler> optionalHandler;
    public final ItemLoader keyValueStore;
    public final FileHolder restoreSource;
    public final UpdateChecker progressReporter;
    public final EventTracker eventTracker;
    public final AnalyticsTracker logger;
    public final FeatureFlags fileHelper;
    public final Notifier notifier;
    public final UserRemoteApi remoteApi;
    public final OperationRunner backupClient;
    public final RemoteConfig backupRequester;
    public final FeedTopicResolver archiveReader;
    public final CircleSyncService appState;
    public final ChecklistContract backupSession;
    public final DatabaseCorruptionListener sessionHolder;
    public final OperationScheduler operationQueue;
    public final BehaviourEventTracker api;
    public final Preferences preferences;
    public final StorageDependencies fileManager;
    public final LanguageSelector dbSession;

    /**
     * Raw set whose elements startRestore hands to a MultiConsumer and RestoreFilesTask.onProgress
     * hands to a ProgressConsumer carrying the percentage.
     */
    public final HashSet pendingFiles = new HashSet<>();
    /**
     * Set to true by startRestore before any step is queued.
     */
    public boolean restoreStarted = false;
    public boolean restoreCancelled = false;
    /**
     * The device passed to the most recent startRestore call.
     */
    public BackupDevice restoreRequest;

    /**
     * Callback contract for restore observers: a progress value, an error with a boolean handled
     * flag, and completion.
     */
    public interface RestoreListener {
        void onProgress(int progress);
        void onError(Exception e, boolean handled);
        void onComplete();
    }

    /**
     * Accepts backupFiles as a HashMap and sessionHolder as a DatabaseCorruptionHandler, but
     * stores them under wider types.
     */
    public RestoreBackupUseCase(
            FileStorage fileStore,
            OnboardingState dataStore,
            AppDatabase syncManager,
            ReminderManager backupService,
            SyncAllContentUseCase taskRunner,
            FileDownloader remoteStorage,
            UserRemoteApi remoteApi,
            UserStorage restoreConfig,
            AppUpdateManager progressTracker,
            Map<Integer, AppUpdate> progressMap,
            HashMap<String, Storage> backupFiles,
            Optional<Handler> optionalHandler,
            ItemLoader keyValueStore,
            FileHolder restoreSource,
            AnalyticsTracker logger,
            OperationRunner backupClient,
            FeedTopicResolver archiveReader,
            Notifier notifier,
            RemoteConfig backupRequester,
            CircleSyncService appState,
            ChecklistContract backupSession,
            DatabaseCorruptionHandler sessionHolder,
            OperationScheduler operationQueue,
            BehaviourEventTracker api,
            Preferences preferences,
            UpdateChecker progressReporter,
            EventTracker eventTracker,
            FeatureFlags fileHelper,
            StorageDependencies fileManager,
            LanguageSelector dbSession) {
        this.fileStore = fileStore;
        this.dataStore = dataStore;
        this.syncManager = syncManager;
        this.remoteStorage = remoteStorage;
        this.taskRunner = taskRunner;
        this.backupService = backupService;
        this.restoreConfig = restoreConfig;
        this.progressTracker = progressTracker;
        this.progressMap = progressMap;
        this.backupFiles = backupFiles;
        this.optionalHandler = optionalHandler;
        this.keyValueStore = keyValueStore;
        this.restoreSource = restoreSource;
        this.logger = logger;
        this.remoteApi = remoteApi;
        this.backupClient = backupClient;
        this.archiveReader = archiveReader;
        this.notifier = notifier;
        this.backupRequester = backupRequester;
        this.appState = appState;
        this.backupSession = backupSession;
        this.sessionHolder = sessionHolder;
        this.operationQueue = operationQueue;
        this.api = api;
        this.preferences = preferences;
        this.progressReporter = progressReporter;
        this.eventTracker = eventTracker;
        this.fileHelper = fileHelper;
        this.fileManager = fileManager;
        this.dbSession = dbSession;
    }

    /**
     * Calls load() on every backup Storage. Each value must be an AsyncStorage or the cast throws
     * ClassCastException; an empty map does nothing.
     */
    public final void closeAll() {
        for (Map.Entry<String, Storage> entry : this.backupFiles.entrySet()) {
            ((AsyncStorage) entry.getValue()).load();
        }
    }

    /**
     * Builds and runs a fresh OperationQueue on each call and returns the last task of the chain,
     * so callers observe the completion or failure of the whole restore.
     */
    public final Task2<GarviDexModel> startRestore(BackupDevice device) {
        // The cast holds because the constructor only accepts a DatabaseCorruptionHandler for
        // sessionHolder; registering this lets the handler query the restore state.
        DatabaseCorruptionHandler corruptionHandler = (DatabaseCorruptionHandler) sessionHolder;
        corruptionHandler.setRestoreState(this);
        logger.trackIdEvent("Backup Restore Started");
        pendingFiles.stream().forEach(new MultiConsumer(3));
        restoreStarted = true;
        restoreRequest = device;
        // The timer is closed either by RestoreCompletionTask phase 0 with status success or by
        // SyncAndCleanStep.accept with status failed.
        eventTracker.startTimer("backup_restore_time");

        // addTask adds weight 1 and addStep adds the given weight, so the eleven entries below sum
        // to 92.
        OperationQueue opQueue = new OperationQueue();
        opQueue.addTask(new PrepareRestoreTask(this, 1));
        opQueue.addStep(1, new DeferredStep(new MultiCallback(this.api, 11)));
        opQueue.addTask(new RestoreCompletionTask(this, 1));
        opQueue.addStep(5, new ContinuationAdapter(new DispatchingCallback(15, this, device)));
        opQueue.addTask(new CallbackAdapter(this.archiveReader, 11));
        opQueue.addTask(new RestoreFilesTask(this));
        opQueue.addTask(new DispatchCallback(16, this, device));
        // The sync step is by far the heaviest: 70 of the final 94, so reaching its halfway point
        // moves the shared progress by 35 units.
        opQueue.addStep(70, new SyncAndCleanStep(this));
        opQueue.addStep(5, new ContinuationAdapter(new PrepareRestoreTask(this, 2)));
        opQueue.addStep(5, new DeferredStep(new MultiCallback(this.backupSession, 10)));
        opQueue.addTask(new ActionDispatcher(this.appState, 1));

        // Register the error and finally handlers, then lock the queue before running it
        SyncAndCleanStep errorHandler = new SyncAndCleanStep(this);
        // Each handler may be set only once and only while the queue is unstarted; RuntimeAssert
        // enforces the single assignment.
        opQueue.checkNotStarted();
        RuntimeAssert.assertNull(opQueue.catchHandler, "catching() should be called only once");
        opQueue.catchHandler = errorHandler;
        PrepareRestoreTask finallyTask = new PrepareRestoreTask(this, 0);
        opQueue.checkNotStarted();
        RuntimeAssert.assertNull(opQueue.finallyHandler, "doFinally() should be called only once");
        opQueue.finallyHandler = finallyTask;
        // Adds two units not tied to any entry, raising the denominator that every
        // ScaledProgressStep reports against to 94.
        opQueue.totalWeight += 2;
        // One shared listener receives every step's scaled progress and converts it to a
        // percentage; for example, 47 of 94 reports 50 percent.
        RestoreFilesTask progressListener = new RestoreFilesTask(this);
        opQueue.checkNotStarted();
        RuntimeAssert.assertNonNull(opQueue.catchHandler, "catching() should be called before running queue");
        RuntimeAssert.assertNonNull(opQueue.finallyHandler, "doFinally() should be called before running queue");
        // Resets the counter and sets started, after which addStep and the handler checks throw
        // IllegalStateException.
        opQueue.progressCounter.set(0);
        opQueue.started = true;

        // Chain every step, scaling its progress by its weight
        Task2 task = Task2.empty();
        // Each ScaledProgressStep is created with its entry's weight and shares the queue's
        // baseProgress and totalWeight.
        for (QueueEntry entry : opQueue.operations) {
            OperationQueue.ScaledProgressStep progress = opQueue.new ScaledProgressStep(entry.weight, progressListener);
            // Each step is chained after the previous task on DEFAULT_EXECUTOR; the success hook
            // is bound to this step's progress, and the error hook to the queue.
            task = task.continueWithTask(new QueueStepContinuation(7, opQueue, entry, progress), Task2.DEFAULT_EXECUTOR)
                    .subscribe(new DispatchingCallback(14, opQueue, progress))
                    .doOnError(new CallbackAdapter(opQueue, 10));
        }
        // After the last step, the queue's final jobs run (TaskContinuation2 10: a failed restore
        // puts the snapshot back, then the finally work tells the listeners). Success then records
        // a successful timer status, and any error records a failed one.
        return task.continueWith(new app.async.TaskContinuation2(opQueue, 10))
                .subscribe(new RestoreCompletionTask(this, 0))
                .doOnError(new SyncAndCleanStep(this));
    }

}
