package app.task;

/**
 * A continuation whose implementations take the antecedent either as a {@link Task2} or as a
 * {@link Task}; every task made here is a Task2. Each of the two methods hands on to the other, so
 * an implementation overrides one of them.
 */
public interface Continuation2<TTaskResult, TContinuationResult>
        extends Continuation<TTaskResult, TContinuationResult> {
    default TContinuationResult continueWith(Task2<TTaskResult> task) throws Exception {
        return continueWith((Task<TTaskResult>) task);
    }

    @Override
    default TContinuationResult continueWith(Task<TTaskResult> task) throws Exception {
        return continueWith((Task2<TTaskResult>) task);
    }
}
