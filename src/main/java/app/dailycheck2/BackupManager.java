/*
 * Ties a backup check to the login state. start passes straight to backupWorker.onStart, and it
 * runs whoever is logged in. stop and getEventStream only do work when backupPolicy.isLoggedIn()
 * is true; when it is false, getEventStream falls back to start. reset and getLastCheck share the
 * "lastBackupDate" entry of keyValueStore.backupFile: reset removes it and getLastCheck reads it
 * as a DateTime. Every collaborator is fixed at construction.
 */
package app.dailycheck2;

import co.sylavik.shared.Ln;

import org.joda.time.DateTime;

import app.auth.UserAuthManager;
import app.backup.BackupRepository;
import app.backup.restore.FileHolder;
import app.database.AppDatabase;
import app.functional.GarviDexModel;
import app.language.LanguageSource;
import app.storage2.FileStorage;
import app.task.Task2;
import app.dailycheck.DeferredTask;
import app.backup.ActionDispatcher;
import app.congrat.scenes.MultiTaskHandler;
import app.factories2.DispatchCallable;

public final class BackupManager implements DailyCheckHost {
    public final BackupRepository backupApi;
    public final FileStorage backupWriter;
    public final AppDatabase encryptor;
    public final UserAuthManager backupPolicy;
    public final Resettable backupWorker;
    public final LanguageSource userProfile;
    public final FileHolder keyValueStore;

    public BackupManager(
            final FileStorage backupWriter,
            final AppDatabase encryptor,
            final UserAuthManager backupPolicy,
            final Resettable backupWorker,
            final BackupRepository backupApi,
            final LanguageSource userProfile,
            final FileHolder keyValueStore) {
        this.backupApi = backupApi;
        this.backupWriter = backupWriter;
        this.userProfile = userProfile;
        this.keyValueStore = keyValueStore;
        this.encryptor = encryptor;
        this.backupPolicy = backupPolicy;
        this.backupWorker = backupWorker;
    }

    @Override
    public final void start() {
        this.backupWorker.onStart();
    }

    @Override
    public final void stop() {
        // When logged out, stop returns at once. When logged in, it hands DispatchCallable 15,
        // bound to this manager, to Task2.call and does not wait for its result.
        if (!this.backupPolicy.isLoggedIn()) {
            return;
        }
        Task2.call(new DispatchCallable(this, 15));
    }

    @Override
    public final Task2<GarviDexModel> getEventStream() {
        // When logged out, the worker is started and Task2.forResult(null) is returned, so the
        // caller gets no model.
        if (!this.backupPolicy.isLoggedIn()) {
            this.start();
            return Task2.forResult(null);
        } else {
            Ln.i("AbstractBackupManager", "PerformBackup started");
            // DeferredTask 16 runs first. cyvonia.ActionDispatcher 11 and MultiTaskHandler 18 are
            // chained after it with onSuccessTask, and app.backup.ActionDispatcher 29 is attached
            // last through onError. The two ActionDispatcher classes are different types from
            // different packages.
            return Task2.call(new DeferredTask(this, 16))
                    .onSuccessTask(new cyvonia.ActionDispatcher(this, 11))
                    .onSuccessTask(new MultiTaskHandler(this, 18))
                    .onError((app.functional.ThrowingFunction<Object, Object>) new ActionDispatcher(this, 29));
        }
    }

    @Override
    public final void reset() {
        final FileHolder keyValueStore = this.keyValueStore;
        // After this removal, getLastCheck reads the same key, so it returns whatever getDate
        // gives for an absent entry.
        keyValueStore.backupFile.remove("lastBackupDate");
    }

    @Override
    public final DateTime getLastCheck() {
        final FileHolder keyValueStore = this.keyValueStore;
        final DateTime date = keyValueStore.backupFile.getDate("lastBackupDate");
        return date;
    }
}
