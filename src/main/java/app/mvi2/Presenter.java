package app.mvi2;

public abstract class Presenter<STATE, SIDE_EFFECT> {

    public final MviContainer<STATE, SIDE_EFFECT> container;

    public Presenter(STATE initialState) {
        container = new MviContainer<>(initialState);
    }

    /**
     * Cancels every task the container registered, including state posts that are still pending.
     */
    public void clear() {
        container.taskScheduler.cancel();
    }

    /**
     * Takes the app's multi-purpose actions too, which implement Action without type arguments.
     */
    @SuppressWarnings("unchecked")
    public final void dispatchAction(final Action<? super STATE, ? super SIDE_EFFECT> action) {
        container.postAction((Action<STATE, SIDE_EFFECT>) action);
    }
}
