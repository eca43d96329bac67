package sync;

import app.backup.ActionDispatcher;
import app.congrat.scenes.MultiTaskHandler;
import app.storage.Storage;
import app.task.Task;

import co.sylavik.shared.data.source.remote.ContentConfig;

import javax.inject.Provider;


import prefs.PreferenceStoreHolder;

/**
 * The content URL of the last finished sync, kept under "lastUrl" in the preferences:
 * InitialSyncOperation updates it after a sync, and {@link #hasUrlChanged()} tells whether the
 * content config's base URL moved since (app.backup.ActionDispatcher case 26).
 */
public final class LastSyncUrlProvider extends PreferenceStoreHolder {

    public final Provider<Storage> preferencesProvider;
    public final Provider<ContentConfig> contentConfigProvider;

    public LastSyncUrlProvider(Provider<Storage> preferencesProvider, Provider<ContentConfig> contentConfigProvider) {
        super(preferencesProvider);
        this.preferencesProvider = preferencesProvider;
        this.contentConfigProvider = contentConfigProvider;
    }

    /** The base URL of the current content config, "" when there is none. */
    public String currentUrl() {
        ContentConfig config = contentConfigProvider.get();
        String url = config == null ? null : config.getBaseUrl();
        return url == null ? "" : url;
    }

    /** Stores the current content URL as the last synced one. */
    public Task update() {
        return Task.callInBackground(this::currentUrl).onSuccess(new MultiTaskHandler(this, 14));
    }

    /** TRUE when a URL was stored and the current content URL differs from it. */
    public Task<Boolean> hasUrlChanged() {
        return Task.callInBackground(this::currentUrl).onSuccess(new ActionDispatcher(this, 26));
    }
}
