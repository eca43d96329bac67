package app.task;

import app.functional.ThrowingFunction;

/**
 * A continuation that receives the antecedent's result rather than the task (then); a failed or
 * cancelled antecedent is passed on without calling it.
 */
public interface ValueContinuation<TTaskResult, TContinuationResult>
        extends ThrowingFunction<TTaskResult, TContinuationResult> {
    TContinuationResult then(TTaskResult value) throws Exception;

    @Override
    default TContinuationResult apply3(TTaskResult value) throws Exception {
        return then(value);
    }
}
