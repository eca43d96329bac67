package app.journal;

/** A journal page and its content; OperationFilter 17 keeps the pages that have content. */
public interface JournalPage {
    Object getContent();
}
