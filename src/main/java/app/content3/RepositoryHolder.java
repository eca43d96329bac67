package app.content3;

import app.repository.JournalEntryRepository;
import app.time.Clock;

/**
 * Pairs the entry repository with the clock.
 */
public final class RepositoryHolder {
    public final JournalEntryRepository taskRepository;
    public final Clock clockSource;

    public RepositoryHolder(JournalEntryRepository journalEntryRepository, Clock systemClockSource) {
        this.taskRepository = journalEntryRepository;
        this.clockSource = systemClockSource;
    }
}
