package app.listeners;

/**
 * The callback a listener list hands each of its listeners in turn.
 */
public final class ListenerList {
    private ListenerList() {
    }

    /** Called once for every listener in the list. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
