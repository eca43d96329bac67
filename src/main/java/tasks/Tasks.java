package tasks;

/** Holder of the task listener types that callbacks implement. */
public final class Tasks {
    private Tasks() {
    }

    /**
     * Told that a task failed; error is the failure. Handed to a task's subscribe as its error
     * callback, it gets the error there.
     */
    public interface OnFailure extends app.functional.Callback {
        void onError(Object error);

        @Override
        default void accept(Object error) {
            onError(error);
        }
    }
}
