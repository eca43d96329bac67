/*
 * Groups the content remote API and the language selector as two final public fields, set once in
 * the constructor.
 */
package co.sylavik.shared.data.source.remote;

import app.language.LanguageSelector;
import app.content.sync.ContentRemoteApi;

public final class RemoteSourceDependencies {
    public final ContentRemoteApi remoteApi;
    public final LanguageSelector localeProvider;

    public RemoteSourceDependencies(ContentRemoteApi remoteApi,
                                    LanguageSelector localeProvider) {
        this.remoteApi = remoteApi;
        this.localeProvider = localeProvider;
    }
}
