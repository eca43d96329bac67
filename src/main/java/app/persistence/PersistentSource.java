package app.persistence;

/**
 * A type that app.factories2.ServiceProvider uses; no line of the program calls a member of it yet.
 */
public class PersistentSource {
}
