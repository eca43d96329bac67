package history;

/**
 * A type that app.injection.ActivityComponentImpl (historyRepositoryProvider) binds; no line of the program calls a member of it yet.
 */
public class HistoryRepository {
}

