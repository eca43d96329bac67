package co.sylavik.shared.data.source.remote;

import app.app.continuations.ApiTask;

import app.task.Task;

public final class RetryPolicies {

    public static <T> Task<T> withRetry(Task<T> task) {
        // Callers must use the returned continuation task, not the one passed in.
        return task.continueWith(new ApiTask(4));
    }

    /** The task, with any failure that is not an ApiException handed on wrapped in one. */
    public static <T> Task<T> ensureThrowsApiException(Task<T> task) {
        return task.continueWithTask(done -> done.isFaulted() && !(done.getError() instanceof ApiException)
                ? Task.<T>forError(new ApiException(done.getError()))
                : done);
    }


}
