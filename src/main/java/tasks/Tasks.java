package tasks;

/** Holder of the task listener types that callbacks implement. */
public final class Tasks {
    private Tasks() {
    }

    /** Told that a task failed; error is the failure. */
    public interface OnFailure {
        void onError(Object error);
    }
}
