package app.journal;

/**
 * A named tag on a journal choice, as the config merge functions compare them.
 */
public interface JournalTag {
    String getName();
}
