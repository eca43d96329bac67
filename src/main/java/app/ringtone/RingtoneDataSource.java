package app.ringtone;

import javax.inject.Provider;

import app.content.sync.ContentRemoteApi;

/**
 * Where the ringtone list is fetched from: the content API, asked with the parameter (the
 * language) its provider gives at each sync.
 */
public final class RingtoneDataSource {
    public final ContentRemoteApi remoteApi;
    public final Provider<String> parameterProvider;

    public RingtoneDataSource(ContentRemoteApi remoteApi, Provider<String> parameterProvider) {
        this.remoteApi = remoteApi;
        this.parameterProvider = parameterProvider;
    }
}
