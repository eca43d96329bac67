/*
 * Pairs a storage with a remote config; both fields are final and set once.
 */
package remoteconfig;

import app.storage.Storage;

public final class ConfigHolder {
    public final Storage remote;
    public final RemoteConfig config;

    public ConfigHolder(Storage remote, RemoteConfig config) {
        this.remote = remote;
        this.config = config;
    }
}
