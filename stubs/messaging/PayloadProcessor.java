// Stand-in for the messaging library's payload processor (a renamed package of the shipped build):
// it saves a received message to its store and reports the invalid entries of a payload.
package messaging;

import messages.Message;

import payload.PayloadError;

public final class PayloadProcessor {
    public final Store store;
    public final ErrorReporter errorReporter;

    public PayloadProcessor(Store store, ErrorReporter errorReporter) {
        this.store = store;
        this.errorReporter = errorReporter;
    }

    public interface Store {
        Object save(Message message);
    }

    public interface ErrorReporter {
        void report(long value, PayloadError.Reason reason, String key);
    }
}
