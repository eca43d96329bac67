package progress;

/**
 * What DataCollectionConfig keeps to tell of a change of the data-collection setting; no line of
 * the program calls a member of it yet.
 */
public interface DataCollectionListener {
}
