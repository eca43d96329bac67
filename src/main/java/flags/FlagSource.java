package flags;

/**
 * A source of boolean flags looked up by their int key.
 */
public interface FlagSource {
    /** The flags by key; a key that is not set gives null. */
    interface Lookup {
        Boolean get(int key);
    }
}
