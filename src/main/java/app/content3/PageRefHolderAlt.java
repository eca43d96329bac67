package app.content3;

import app.repository.JournalEntryRepository;

/**
 * Holds one JournalEntryRepository, set once at construction.
 */
public final class PageRefHolderAlt {
    public final JournalEntryRepository source;

    public PageRefHolderAlt(JournalEntryRepository source) {
        this.source = source;
    }
}
