package app.journal;

/** A block of a journal page that may hold text; PredicateFilter 11 keeps the blocks that do. */
public interface JournalBlock {
    String getText();
}
