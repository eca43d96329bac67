package app.backup.restore;

/**
 * Work that a restore runs as a deferred step once the data is back (DeferredStep holds it).
 */
public interface RestoreListener {
}
