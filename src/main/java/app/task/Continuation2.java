package app.task;

/**
 * A continuation that receives the antecedent as a {@link Task2}; every task made here is one.
 */
public interface Continuation2<TTaskResult, TContinuationResult>
        extends Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult continueWith(Task2<TTaskResult> task) throws Exception;

    @Override
    default TContinuationResult continueWith(Task<TTaskResult> task) throws Exception {
        return continueWith((Task2<TTaskResult>) task);
    }
}
