package storage;

/**
 * A type that app.injection.ActivityComponentImpl (preferenceStore) binds; no line of the program calls a member of it yet.
 */
public class PreferenceStore {
}

