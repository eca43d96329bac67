package completion;

/**
 * Hears that a job ended: exception is null on success (actions.CompositeCallback's upload step).
 */
public interface CompletionListener {
    void onComplete(Exception exception);
}
