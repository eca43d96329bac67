package storage;

/**
 * A type that app.injection.ActivityComponentImpl (goalsStore) binds; no line of the program calls a member of it yet.
 */
public class GoalsStore {
}

