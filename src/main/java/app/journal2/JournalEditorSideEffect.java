package app.journal2;

/**
 * What the journal editor's host posts to its screen beside its state: a plain signal, a dialog
 * to show, or the id of the entry just stored.
 */
public interface JournalEditorSideEffect {

    enum Simple implements JournalEditorSideEffect {
        ERROR,
        DISMISS,
        AUTO_SCROLL_TO_NOTE
    }

    abstract class JournalDialogAction implements JournalEditorSideEffect {
        public abstract String getTitle();

        public abstract String getDescription();
    }

    abstract class JournalEntryAction implements JournalEditorSideEffect {
        public abstract String getEntryId();
    }
}
