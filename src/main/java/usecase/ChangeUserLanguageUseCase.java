package usecase;

import app.language.LanguageSelector;
import app.storage.UserStorage;
import app.sync3.SyncAllContentUseCase;
import app.task.Task;
import app.task.Task2;
import app.task.TaskCompletionSource2;

import app.camera2.DispatchingCallback;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.EventForwarder;
import co.sylavik.shared.operation.OperationRunner;
import co.sylavik.shared.operation.OperationScheduler;

import javax.inject.Inject;

import language.LanguageChanged;
import language.LanguageListener;
import remoteconfig.RemoteConfig;

/**
 * Changes the language the user sees the app in (LanguageChangeActivity runs the steps): the
 * language is stored and set on the language selector, the remote config is fetched again, all
 * content is synced again in the new language, the operations are stopped and reset (they run
 * again) and the listener is told that the language changed.
 */
public final class ChangeUserLanguageUseCase {
    public final LanguageSelector languageSelector;
    public final UserStorage userStorage;
    public final RemoteConfig remoteConfigLoader;
    /** The content sync reports its progress to the listeners of this forwarder. */
    public final EventForwarder progressNotifier;
    public final OperationScheduler operationQueue;
    public final OperationRunner contentSync;

    @Inject
    public ChangeUserLanguageUseCase(LanguageSelector languageSelector, UserStorage userStorage,
                                     RemoteConfig remoteConfigLoader, EventForwarder progressNotifier,
                                     OperationScheduler operationQueue, OperationRunner contentSync) {
        this.languageSelector = languageSelector;
        this.userStorage = userStorage;
        this.remoteConfigLoader = remoteConfigLoader;
        this.progressNotifier = progressNotifier;
        this.operationQueue = operationQueue;
        this.contentSync = contentSync;
    }

    /**
     * Syncs all content again, whatever the outcome of the config fetch before it. The task
     * completes once the content sync has completed, and fails when the sync fails.
     */
    public final Task2<Void> refreshRemoteContent(Task<Void> configFetch) throws ApiException {
        final TaskCompletionSource2<Void> sync = new TaskCompletionSource2<>();
        SyncAllContentUseCase.ProgressCallback completion = new SyncAllContentUseCase.ProgressCallback() {
            @Override
            public void onFailure() {
                progressNotifier.listeners.remove(this);
                sync.trySetError(new IllegalStateException("content sync failed"));
            }

            @Override
            public void onComplete() {
                progressNotifier.listeners.remove(this);
                sync.trySetResult(null);
            }
        };
        // Registers the listener, queues the content sync and starts the runner.
        return (Task2<Void>) new DispatchingCallback(12, this, completion, sync).transform(configFetch);
    }

    /**
     * Stops the operations' execution once the running one has finished (runAll), then resets
     * them (the queued operations are read again from storage, their execution is enabled and
     * they are started), so operations queued after the language change still run; completes once
     * they are reset.
     */
    public final Task<Void> reloadLocalizedContent() {
        Ln.i("ChangeUserLanguageUseCase", "reload localized content");
        return contentSync.runAll().<Void>continueWith(stopped -> {
            contentSync.reset();
            return null;
        }, Task.BACKGROUND_EXECUTOR);
    }

    /** Tells the listener that the language has changed. */
    public final void notifyLanguageChanged(LanguageListener listener) {
        listener.onEvent(new LanguageChanged());
    }
}
