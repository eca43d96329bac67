package app.content3;

import app.repository.JournalEntryRepository;
import app.systemtime.SystemClockSource;
import app.time.ClockSource;

/**
 * Pairs the entry repository with a clock, typed as ClockSource though a system clock is passed.
 */
public final class RepositoryHolder {
    public final JournalEntryRepository taskRepository;
    public final ClockSource clockSource;

    public RepositoryHolder(JournalEntryRepository journalEntryRepository, SystemClockSource systemClockSource) {
        this.taskRepository = journalEntryRepository;
        this.clockSource = systemClockSource;
    }
}
