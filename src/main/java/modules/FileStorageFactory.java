package modules;

import android.content.Context;

import app.files.AndroidFileStorage;
import app.storage2.FileStorage;

/**
 * Provides the app's file storage: the Android one over the application context, anew on each get().
 */
public final class FileStorageFactory implements dagger.internal.Provider<FileStorage> {
    public final javax.inject.Provider<Context> contextProvider;

    public FileStorageFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FileStorage get() {
        return new AndroidFileStorage(contextProvider.get());
    }
}
