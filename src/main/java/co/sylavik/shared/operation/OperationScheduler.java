package co.sylavik.shared.operation;

import app.auth.SessionContinuation;
import app.continuations.TaskContinuation;
import app.sync4.OperationContinuation;
import app.task.Task2;
import app.language.NetworkStatusWatcher;
import app.repository.OperationHolderRepository;
import app.task.TaskQueue;
import co.sylavik.shared.operation.base.Operation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OperationScheduler implements NetworkStatusWatcher.ConnectivityListener {
    /**
     * A single thread shared by every scheduler, so tasks submitted to it run one at a time.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final TaskQueue           queue      = new TaskQueue();
    public final OperationHolderRepository  repository;
    public final NetworkStatusWatcher              scheduler;
    public final OperationRunner operations;

    public OperationScheduler(OperationHolderRepository repository, NetworkStatusWatcher scheduler, OperationRunner operations) {
        this.repository = repository;
        this.scheduler = scheduler;
        this.operations = operations;
    }

    @Override
    public final void onConnectivityChanged(boolean available) {
        // Connectivity changes and new operations are added to the same queue.
        queue.add(new SessionContinuation(4, this, available));
    }

    /** Set once pauseAll has run: saved operations are no longer started from here. */
    public volatile boolean paused;

    /**
     * Hands the start of the saved operations to EXECUTOR (OperationContinuation 6, TaskCallable 5),
     * where every other start of this scheduler runs, and waits for it: two starts at once would
     * both find no worker scheduled and schedule two, which then run one queue's operations at once.
     */
    public final void executeQueuedOperations() {
        try {
            Task2.forResult(null).continueWithTask(new OperationContinuation(this, 6)).waitForCompletion();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the saved operations, if there are any, the network is up and nothing paused them. */
    public final void startQueuedOperations() {
        boolean pending;
        synchronized (repository) {
            pending = !repository.operationCache.get().isEmpty();
        }
        if (pending && !paused && scheduler.isActive()) {
            operations.start();
        }
    }

    /**
     * Stops this scheduler from starting saved operations (a language change runs them itself);
     * the task completes once the steps queued before it have run.
     */
    public final Task2<Void> pauseAll() {
        return queue.submit(() -> paused = true);
    }

    public final void enqueue(Operation operation) {
        queue.add(new TaskContinuation(28, this, operation));
    }
}
