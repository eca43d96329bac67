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

    /** Saves the day's note (TaskDispatcher kind 14) and returns its id. */
    public final String save(app.journal.JournalEntry note) throws Exception {
        return (String) new app.clicks.TaskDispatcher(14, this, note).call();
    }
}
