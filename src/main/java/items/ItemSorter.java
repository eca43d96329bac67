package items;

/**
 * The owner of app.async.TaskContinuation2 kind 16, which orders a loaded map's values with
 * SortKeyComparator(8); the continuation uses nothing else of it.
 */
public final class ItemSorter {
}
