package app.journal;

/**
 * One question of the journal editor's config: its key and the title shown above it.
 */
public interface JournalModel {
    String key();

    String getTitle();
}
