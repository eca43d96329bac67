package app.ui.events;

/**
 * A source of values of type T for the screens: each value it gives goes to its listeners'
 * handleResult (app.dispatch.MultiCallback is one).
 */
public interface EventSource<T> {

    /** Told each value the source gives. */
    interface Listener {
        void handleResult(Object value);
    }
}
