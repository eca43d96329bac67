/*
 * Combines several OperationRunner instances into one. runAll returns a task that completes when
 * all of the runners' runAll tasks do. start starts each runner in list order. reset first reloads
 * the repository's saved operations into its cache and then resets each runner.
 */
package co.sylavik.shared.operation;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.RuntimeAssert;

import app.repository.OperationHolderRepository;
import app.task.Task2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public final class OperationGroup implements OperationRunner {

    public final OperationHolderRepository repository;
    public final List<OperationRunner> operations;

    public OperationGroup(OperationHolderRepository repository, OperationRunner... operations) {
        this.repository = repository;
        // Arrays.asList gives a fixed-size list backed by the varargs array, so no runner can be
        // added or removed afterwards.
        this.operations = Arrays.asList(operations);
    }

    @Override
    public final Task2<Void> runAll() {
        return Task2.whenAll(operations.stream()
                .map(OperationRunner::runAll)
                .collect(Collectors.toList()));
    }

    @Override
    public final void reset() {
        // Holding the repository lock means code that also synchronizes on it never sees the cache
        // between the clear and the refill; assertInBackground requires that this runs off the
        // main thread.
        synchronized (repository) {
            RuntimeAssert.assertInBackground();
            ArrayList readOperations = repository.loadOperations();
            repository.operationCache.get().clear();
            repository.operationCache.get().addAll(readOperations);
            repository.operations.clear();
            Ln.i("OperationHolderRepository", "resetting Operation Repository, read %d readOperations",
                    readOperations.size());
        }
        // Runners are reset only after the lock is released, once the cache already holds the
        // reloaded operations.
        operations.stream().forEach(OperationRunner::reset);
    }

    @Override
    public final void start() {
        operations.stream().forEach(OperationRunner::start);
    }
}
