package app.journal;

/**
 * The journal store app.repository.JournalConfigRepository is built with (its fourth argument);
 * no line of the program calls a member of it yet.
 */
public final class JournalStore {
}
