package co.sylavik.shared.data.source.remote;

import app.continuations.ApiTask;

import app.task.Task;

public final class RetryPolicies {

    public static <T> Task<T> withRetry(Task<T> task) {
        // Callers must use the returned continuation task, not the one passed in.
        return task.continueWith(new ApiTask(4));
    }


}
