package app.locking;

/**
 * A lock that guarded blocks run under.
 */
public final class LockGuard {
    private LockGuard() {
    }

    /** The work run under the lock. */
    public interface CriticalBlock {
        Object execute();
    }
}
