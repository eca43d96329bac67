/*
 * Runs queued operations one at a time while the network watcher reports online. Each pass chooses
 * an entry from the store's operation cache under the store's lock and moves it into the store's
 * running list. If the operation has failed before, the pass then waits out a Fibonacci backoff
 * before calling runOperation. A change in the store's holder table cancels that wait through a
 * registered listener, and the loop then chooses again. runOperation notifies the start callback
 * and listeners, calls the operation, and hands its entry to a store consumer that either
 * completes it or dispatches it again.
 */
package co.sylavik.shared.operation.base;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.RuntimeAssert;

import app.dispatch4.CallbackConsumer;
import app.sync.operation.OperationChooser;
import app.ui.today.DispatchConsumer;
import app.language.NetworkStatusWatcher;
import app.functional.GarviDexModel;
import app.task.CancellationTokenSource;
import app.task.Task2;
import app.repository.ChangeListenerRegistry;
import app.repository.OperationHolderRepository;
import app.repository.Action;
import backoff.BackoffPolicy;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OperationExecutor {
    public final String tag;

    public final NetworkStatusWatcher scheduler;
    public final OperationHolderRepository store;
    public final OperationChooser operationSelector;
    public final OperationStartCallback startCallback;
    public final ArrayList<OperationListener> listeners;
    /**
     * Checked after choosing and again after the wait, so setting it from another thread stops the
     * loop without starting another operation.
     */
    public final AtomicBoolean executionDisabled = new AtomicBoolean(false);
    public final BackoffPolicy lock;
    public CancellationTokenSource sleepToken;
    public boolean executing;

    public OperationExecutor(NetworkStatusWatcher scheduler, OperationHolderRepository store, OperationStartCallback startCallback, OperationChooser operationSelector, String tag) {
        this.scheduler = scheduler;
        this.store = store;
        this.startCallback = startCallback;
        this.listeners = new ArrayList<>();
        this.lock = new BackoffPolicy(0);
        this.operationSelector = operationSelector;
        this.tag = tag;
    }

    public void execute2() {
        Ln.d(tag, "execute() called");

        executing = true;

        while (scheduler.isOnline()) {

            final Operation operation;
            // Choosing and moving happen under one lock, so other code synchronized on the store
            // never sees the entry in both lists or in neither.
            synchronized (store) {
                RuntimeAssert.assertInBackground();
                Optional<QueuedOperation> chosen = operationSelector.chooseOperation(store.operationCache.get());
                if (chosen.isPresent()) {
                    QueuedOperation queuedOperation = chosen.get();
                    store.operationCache.get().remove(queuedOperation);
                    store.operations.add(queuedOperation);
                    operation = queuedOperation.getOperation();
                } else {
                    operation = null;
                }
            }
            if (operation == null || executionDisabled.get()) {
                break;
            }

            final Task2<Void> sleepTask;
            Action sleepListener = null;
            int attemptNumber = operation.getAttemptNumber();
            long firstExecutionTimestamp = operation.getFirstAttemptTimestamp();
            long maxWaitDuration = TimeUnit.DAYS.toMillis(2);
            long currentTimeMillis = System.currentTimeMillis();
            long waitDuration;
            // Fibonacci backoff in steps of 200 ms, capped at two days and counted from the first attempt
            if (attemptNumber > 1 && firstExecutionTimestamp != 0) {
                long step = attemptNumber + 4;
                long fibonacci;
                if (step == 0) {
                    fibonacci = 0;
                } else if (step == 1) {
                    fibonacci = 1;
                } else {
                    fibonacci = 0;
                    long previous = 0;
                    long current = 1;
                    for (long index = 2; index <= step; index++) {
                        fibonacci = current + previous;
                        previous = current;
                        current = fibonacci;
                    }
                }
                long backoff = fibonacci * 200;
                // At high attempt numbers the Fibonacci value or its product overflows long and
                // can turn negative; this check then keeps the two-day bound instead.
                if (backoff <= maxWaitDuration && backoff >= 0) {
                    maxWaitDuration = backoff;
                }
                waitDuration = Math.max(maxWaitDuration - (currentTimeMillis - firstExecutionTimestamp), 0);
            } else {
                waitDuration = 0;
            }
            if (waitDuration > 0) {
                // One wait never exceeds three minutes, and the chosen operation runs when it ends
                // even if the backoff is longer.
                waitDuration = Math.min(waitDuration, TimeUnit.MINUTES.toMillis(3));
                Ln.d(tag, "thread sleep for %s", waitDuration);
                final CancellationTokenSource token = new CancellationTokenSource();
                sleepToken = token;
                sleepTask = Task2.delay(waitDuration, token.register());
                // When the registry runs it, the listener removes itself and cancels the token,
                // which ends the delay early; the catch below then treats the cancellation as a
                // reason to choose again rather than to stop.
                final Action action = new Action() {
                    @Override
                    public void run() {
                        ChangeListenerRegistry registry = store.holderTable;
                        synchronized (registry) {
                            registry.listeners.remove(this);
                        }
                        token.cancel();
                    }
                };
                ChangeListenerRegistry registry = store.holderTable;
                synchronized (registry) {
                    registry.listeners.add(action);
                }
                sleepListener = action;
            } else {
                sleepTask = Task2.empty();
            }

            try {
                // Blocks this thread until the delay ends or is cancelled; when there is no wait,
                // the empty task returns at once.
                CollectionUtils.awaitResult(sleepTask);
                if (!executionDisabled.get()) {
                    runOperation(operation);
                } else {
                    Ln.d(tag, "Execution disabled, finishing");
                    break;
                }
            } catch (Exception e) {
                // A cancelled wait surfaces as an exception caused by CancellationException, and
                // the chosen operation is then not run on this pass. Any other exception ends the
                // loop, including one thrown by the start callback in runOperation.
                if (e.getCause() instanceof CancellationException) {
                    Ln.d(tag, "an entry has been added to database, interrupting current wait and executing a new batch");
                } else {
                    Ln.e(tag, e, "execute() failed with a non handled exception");
                    break;
                }
            } finally {
                // Removes the listener however the wait ended, so listeners do not pile up in the
                // registry across passes.
                if (sleepListener != null) {
                    ChangeListenerRegistry registry = store.holderTable;
                    synchronized (registry) {
                        registry.listeners.remove(sleepListener);
                    }
                }
            }

        }

        Ln.d(tag, "execute() finished");
        executing = false;

    }

    public void runOperation(Operation operation) {
        // Called outside the try, so an exception here reaches execute2 and ends its loop instead
        // of counting as a failed attempt.
        this.startCallback.onStart(operation);
        boolean gaveUp = true;
        try {
            Ln.d(tag, "running operation %1s, attempt %2s", operation, operation.getAttemptNumber());
            // Iterating a shallow copy lets a callback add or remove listeners; a listener's
            // exception is logged and the rest still run.
            for (OperationListener listener : (ArrayList<OperationListener>) listeners.clone()) {
                try {
                    listener.onOperationStart(operation);
                } catch (Exception e) {
                    Ln.e(tag, e, "failed to execute onOperationStart()");
                }
            }
            // An exception from here skips onOperationFinish, and an exception from here or from
            // the completion below takes the failure path.
            operation.call();
            for (OperationListener listener : (ArrayList<OperationListener>) listeners.clone()) {
                try {
                    listener.onOperationFinish(operation);
                } catch (Exception e) {
                    Ln.e(tag, e, "failed to execute onOperationFinish()");
                }
            }
            Ln.d(tag, "finished operation %1s, attempt %2s", operation, operation.getAttemptNumber());
            synchronized (store) {
                RuntimeAssert.assertInBackground();
                // Matches the running entry by identity, not equals, and hands it to
                // CallbackConsumer with the store; if no entry holds this operation, nothing is
                // passed.
                store.operations.stream()
                        .filter(queued -> queued.getOperation() == operation)
                        .findFirst()
                        .ifPresent(new CallbackConsumer(store, 6));
            }
        } catch (Exception e) {
            // Gives up when the operation declines a retry for this exception or its attempt
            // number has reached its limit, so with the default limit of 100, attempt 100 gives
            // up. The attempt number is not incremented here.
            gaveUp = !operation.shouldReRunOnThrowable(e) || operation.isRetryLimitReached();
            final boolean willRetry = !gaveUp;
            for (OperationListener listener : (ArrayList<OperationListener>) listeners.clone()) {
                try {
                    listener.onOperationFailed(operation, e, willRetry);
                } catch (Exception e2) {
                    Ln.e(tag, e2, "failed to execute onOperationFailed()");
                }
            }

            final int attemptNumber = operation.attemptNumber;
            if (attemptNumber > 9) {
                Ln.w("OperationExecutor", e, "Operation failed: %s attempt: %d, willRetry: %b", operation.getClass().getSimpleName(), attemptNumber, willRetry);
                Ln.e("OperationExecutor", "Operation failed: %s attempt: %d, willRetry: %b", operation.getClass().getSimpleName(), attemptNumber, willRetry);
            }

            if (gaveUp) {
                Ln.e(tag, e, "operation %1s failed with exception %2s", operation, e);
                synchronized (store) {
                    RuntimeAssert.assertInBackground();
                    store.operations.stream()
                            .filter(queued -> queued.getOperation() == operation)
                            .findFirst()
                            .ifPresent(new CallbackConsumer(store, 6));
                }
            } else {
                Ln.d(tag, e, "operation %1s failed with exception %2s, will be rescheduled", operation, e);
                synchronized (store) {
                    RuntimeAssert.assertInBackground();
                    // A retryable failure hands the entry, found the same way, to DispatchConsumer
                    // instead.
                    store.operations.stream()
                            .filter(queued -> queued.getOperation() == operation)
                            .findFirst()
                            .ifPresent(new DispatchConsumer(store, 6));
                }
            }

        }
    }
}
