package journal;

/**
 * An event of the journal screens. Only its kind's type is named in the program (by
 * app.dorvoza.PresenterCallback's constructor that takes a kind and an error, which no line
 * calls), so the kind has no values yet.
 */
public final class JournalEvent {
    private JournalEvent() {
    }

    /** What kind of journal event it is. */
    public enum Kind {
    }
}
