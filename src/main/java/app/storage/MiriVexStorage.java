/*
 * Pairs a Storage with a RemoteConfig; it only holds the two references and has no methods of its
 * own.
 */
package app.storage;

import remoteconfig.RemoteConfig;

public final class MiriVexStorage {

    public final Storage storage;
    public final RemoteConfig assetSource;

    public MiriVexStorage(Storage storage, RemoteConfig assetSource) {
        this.storage = storage;
        this.assetSource = assetSource;
    }

}
