package xq;

/**
 * Hands itself to its listener when it is dispatched (ClickRunnable 9 runs the dispatch).
 */
public final class ItemDispatcher {
    public final Listener listener;

    public ItemDispatcher(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onDispatched(ItemDispatcher dispatcher);
    }
}
