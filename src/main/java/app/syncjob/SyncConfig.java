package app.syncjob;

/**
 * The sync settings SyncScheduler is built with; no line of the program calls a member of it yet.
 */
public interface SyncConfig {
}
