package app.transport.sync;

import app.locking.LockGuard;

/**
 * Runs blocks one at a time under the event store's lock and gives back their results; it throws
 * SynchronizationException when the lock cannot be taken in time.
 */
public interface SerialExecutor {
    Object execute(LockGuard.CriticalBlock block);
}
