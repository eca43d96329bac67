package app.journal;

/**
 * A journal pill choice as the day's tag map reads it: the text of the tag it adds to an entry,
 * null without a tag; PredicateFilter 11 keeps the choices that have one.
 */
public interface JournalBlock {
    String getText();
}
