package app.sync.operation;

import co.sylavik.shared.data.QueuedOperation;

import java.util.List;
import java.util.Optional;

/**
 * Picks the queued operation an operation executor runs next, if any.
 */
public interface OperationChooser {
    Optional<QueuedOperation> chooseOperation(List<QueuedOperation> operations);
}
