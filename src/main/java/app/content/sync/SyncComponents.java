/*
 * Groups four sync collaborators, a VersionApi, a ContentConfigHolder, StorageDependencies and a
 * LanguageSelector, into public final fields set once in the constructor.
 */
package app.content.sync;

import app.language.LanguageSelector;
import app.storage.StorageDependencies;
import co.sylavik.shared.data.source.remote.ContentConfigHolder;

public final class SyncComponents {
    public final VersionApi versionApi;
    public final ContentConfigHolder remoteApi;
    public final StorageDependencies storage;
    public final LanguageSelector logger;

    public SyncComponents(VersionApi versionApi, ContentConfigHolder remoteApi, StorageDependencies storage, LanguageSelector logger) {
        this.versionApi = versionApi;
        this.remoteApi = remoteApi;
        this.storage = storage;
        this.logger = logger;
    }
}
