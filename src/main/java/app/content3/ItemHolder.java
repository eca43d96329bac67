package app.content3;

import app.repository.JournalRepository;

/**
 * Holds one JournalRepository, set once at construction.
 */
public final class ItemHolder {
    public final JournalRepository source;

    public ItemHolder(JournalRepository source) {
        this.source = source;
    }
}
