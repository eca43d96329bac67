/*
 * Carries a JournalEntryRepository in a public final field; ContentBundle reaches the repository's
 * setLink through this holder.
 */
package app.content3;

import app.repository.JournalEntryRepository;

public final class ContentRefHolderAlt {
    public final JournalEntryRepository source;

    public ContentRefHolderAlt(JournalEntryRepository source) {
        this.source = source;
    }
}
