package app.store;

import async.PendingResult;
import io.reactivex.functions.Consumer;

public final class StoreErrorConsumer implements Consumer {

    public final PendingResult result;
    public final String key;

    public StoreErrorConsumer(PendingResult result, String key) {
        this.result = result;
        this.key = key;
    }

    @Override
    public final void accept(Object value) {
        // The value must be a Throwable. It is kept as the cause, and the key is added to the
        // message.
        Throwable error = (Throwable) value;
        Exception exception = new Exception("Error while storing key=" + key, error);
        result.fail(exception);
    }
}
