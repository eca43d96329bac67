package app.lifecycle;

/**
 * The first half of an {@link app.mvi2.MviContainer.Cleanup}: run when the container's last state
 * subscriber leaves, to stop the work a subscription started.
 */
public interface UnsubscribeTask extends Runnable {
}
