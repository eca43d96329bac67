package app.storage;

/**
 * A type that app.factories.ManagerFactory uses; no line of the program calls a member of it yet.
 */
public class ProfileStorage {
}
