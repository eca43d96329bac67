package linking;

/**
 * Hands a resolved link on to its callback.
 */
public final class LinkHandler {
    public final Callback callback;

    public LinkHandler(Callback callback) {
        this.callback = callback;
    }

    /** Receives the resolved link. */
    public interface Callback {
        void onResult(String link);
    }
}
