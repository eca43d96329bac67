package app.journal;

import app.storage2.FileStorage;

/**
 * Stores a journal entry; once the entry is saved with a new photo, the photo file it had before is
 * deleted from the file storage (camera2.DispatchingCallback kind 10).
 */
public final class StoreJournalEntryUseCase {
    public final FileStorage fileStorage;

    public StoreJournalEntryUseCase(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }
}
