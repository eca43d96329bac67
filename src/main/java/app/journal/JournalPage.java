package app.journal;

/**
 * A journal picture choice as the day's tag map reads it: its content is the tag it adds to an
 * entry, and OperationFilter 17 keeps the choices that have one.
 */
public interface JournalPage {
    Object getContent();
}
