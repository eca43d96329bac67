/*
 * Holds a timestamp store, a file writer and a JSON mapper as final public fields so they can be
 * passed around together; the class itself only stores them.
 */
package app.remoteconfig2;

import app.storage.Storage;

import app.storage2.FileStorage;

import co.sylavik.shared.util.JsonMapper;

public final class CacheDependencies {
    public final Storage timestampStore;
    public final FileStorage cacheWriter;
    public final JsonMapper serializer;

    public CacheDependencies(Storage timestampStore, FileStorage cacheWriter, JsonMapper serializer) {
        this.timestampStore = timestampStore;
        this.cacheWriter = cacheWriter;
        this.serializer = serializer;
    }
}
