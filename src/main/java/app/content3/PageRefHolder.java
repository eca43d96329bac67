/*
 * Holds a JournalEntryRepository in one public final field set by the constructor.
 */
package app.content3;

import app.repository.JournalEntryRepository;

public final class PageRefHolder {
    public final JournalEntryRepository source;

    public PageRefHolder(JournalEntryRepository source) {
        this.source = source;
    }
}
