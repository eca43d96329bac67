package app.database;

/**
 * Receives SQLite corruption reports; the restore use case holds one so that corruption during a
 * restore can be routed back to it.
 */
public interface DatabaseCorruptionListener {
}
