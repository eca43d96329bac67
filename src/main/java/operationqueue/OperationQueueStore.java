package operationqueue;

import java.util.ArrayList;
import java.util.List;

import co.sylavik.shared.data.QueuedOperation;

/**
 * Holds the operations waiting in the queue; app.operation.OperationFilter (case 7) reads the
 * list.
 */
public final class OperationQueueStore {
    public static final List<QueuedOperation> queuedOperations = new ArrayList<>();

    private OperationQueueStore() {
    }
}
