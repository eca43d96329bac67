package app.content3;

import app.repository.JournalEntryRepository;
import app.storage2.FileStorage;
import app.time.Clock;

/**
 * Pairs the entry repository with the clock, and the file storage that holds the entries' attachments
 * (app.clicks.TaskDispatcher 13 deletes an entry's attachment there before the entry).
 */
public final class RepositoryHolder {
    public final JournalEntryRepository taskRepository;
    public final Clock clockSource;
    public final FileStorage fileStore;

    public RepositoryHolder(JournalEntryRepository journalEntryRepository, Clock systemClockSource, FileStorage fileStore) {
        this.taskRepository = journalEntryRepository;
        this.clockSource = systemClockSource;
        this.fileStore = fileStore;
    }
}
