/*
 * Step chained onto a Task: receives the finished antecedent and returns the next result, and may
 * throw.
 */
package app.task;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult continueWith(Task<TTaskResult> task) throws Exception;
}
