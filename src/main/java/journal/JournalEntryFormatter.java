package journal;

/**
 * A type that app.injection.ActivityComponentImpl (journalEntryFormatterProvider) binds; no line of the program calls a member of it yet.
 */
public class JournalEntryFormatter {
}

