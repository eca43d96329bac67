package entries;

/**
 * An entry that can be picked in an entry picker, known by its id.
 */
public interface Entry {
    String getId();
}
