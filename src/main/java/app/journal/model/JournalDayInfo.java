package app.journal.model;

/**
 * What the journal screen holds for one day (app.dispatch6.JournalState maps each date to it).
 * EMPTY is the day with nothing loaded for it: JournalEntryLoader stores it for a date, and
 * SelectDateAction loads a date again when forced or when it holds no info yet.
 */
public abstract class JournalDayInfo {
    public static final Empty EMPTY = new Empty();

    /** A day with no entries. */
    public static final class Empty extends JournalDayInfo {
        private Empty() {
        }
    }
}
