package app.journalservice;

/**
 * The journal home's history store, which AppDependencies holds as reminderStore (JournalFragment
 * hands it in as JournalDefaults); no line of the program calls a member of it yet.
 */
public final class ReminderStore {
}
