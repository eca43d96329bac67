package app.persistence;

/**
 * The store's source of truth (app.factories2.ServiceProvider casts its disk source to it); no line of the program
 * calls a member of it yet.
 */
public interface PersistentSource {
}
