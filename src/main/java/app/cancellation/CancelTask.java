package app.cancellation;

/**
 * The second half of an {@link app.mvi2.MviContainer.Cleanup}: cancels what the subscription left
 * pending.
 */
public interface CancelTask extends Runnable {
}
