package modules;

import app.backup.restore.FileHolder;
import app.storage.Storage;

/**
 * Provides the holder of the backup file the restore reads, over the given storage.
 */
public final class FileHolderFactory implements dagger.internal.Provider<FileHolder> {
    public final javax.inject.Provider<Storage> storageProvider;

    public FileHolderFactory(javax.inject.Provider<Storage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public FileHolder get() {
        return new FileHolder(storageProvider.get());
    }
}
