/*
 * Picks the first queued operation, in list order, that a FilterCase built from this chooser and 8
 * accepts; an empty list or no match gives an empty Optional.
 */
package app.sync.operation;

import app.filter.FilterCase;

import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.operation.base.Operation;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public final class FilteredOperationChooser implements OperationChooser {
    public final Predicate<Operation> predicate;

    public FilteredOperationChooser(Predicate<Operation> predicate) {
        this.predicate = predicate;
    }

    @Override
    public final Optional<QueuedOperation> chooseOperation(List<QueuedOperation> list) {
        return list.stream().filter(new FilterCase(this, 8)).findFirst();
    }
}
