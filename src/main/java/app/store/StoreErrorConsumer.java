/*
 * Fails a pending task when an error arrives. The Throwable becomes the cause of an Exception
 * whose message names the key, and that Exception is set as the TaskCompletionSource's error.
 */
package app.store;

import app.task.TaskCompletionSource;
import io.reactivex.functions.Consumer;

public final class StoreErrorConsumer implements Consumer {

    public final TaskCompletionSource result;
    public final String key;

    public StoreErrorConsumer(TaskCompletionSource result, String key) {
        this.result = result;
        this.key = key;
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
        Exception exception = new Exception("Error while storing key=" + key, error);
        result.setError(exception);
    }
}
