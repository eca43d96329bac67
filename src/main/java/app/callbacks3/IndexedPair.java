package app.callbacks3;

/**
 * Holds the Callback that CallbackAdapter implements; nothing calls a member of it yet, so it
 * declares none.
 */
public final class IndexedPair {
    public interface Callback {
    }
}
