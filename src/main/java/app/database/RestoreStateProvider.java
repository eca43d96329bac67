package app.database;

/**
 * Whatever owns the state of a running backup restore. The database corruption handler holds one
 * and, on corruption, reads it as the restore use case to cancel the restore.
 */
public interface RestoreStateProvider {
}
