package values;

/**
 * The owner of app.async.TaskContinuation2 kind 15, which lists a fetched map's entries oldest
 * change first (ValueTimestampKey); the continuation uses nothing else of it.
 */
public final class ValueSorter {
}
