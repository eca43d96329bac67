package modules;

import app.backup.restore.FileHolder;
import app.storage.Storage;

/**
 * Provides the holder of the backup file the restore reads, over the given storage.
 */
public final class FileHolderFactory implements pd0.d_2<FileHolder> {
    public final je0.a_2<Storage> storageProvider;

    public FileHolderFactory(je0.a_2<Storage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public FileHolder get() {
        return new FileHolder(storageProvider.get());
    }
}
