package co.sylavik.shared.operation.base;

/**
 * A representation of a unit of work
 *
 */
public abstract class Operation {

    /**
     * Starts at 1. The executor treats any value above 1, together with a nonzero first-attempt
     * timestamp, as a retry that must wait out a backoff.
     */
    protected int attemptNumber = 1;
    /**
     * 0 means "not attempted yet". It is also the sentinel that lets
     * setFirstAttemptTimestampIfNeeded write the value once.
     */
    protected long firstAttemptTimestamp = 0;

    /**
     * @return The priority of this operation
     */
    public Priority getPriority() {
        return Priority.NORMAL;
    }

    public abstract void call() throws Exception;

    /**
     * Check if an operation should or not be retried when failing with a given exception
     *
     * @param throwable the exception thrown
     *
     * @return true if the operation should be retried after the exception, otherwise false
     */
    public abstract boolean shouldReRunOnThrowable(Throwable throwable);

    /**
     * @return The current attempt number. Note that it defines the next attempt number, meaning
     * default to 1, and 2 for the 1st attempt, 3 for the 2nd attempt etc.
     */
    public int getAttemptNumber() {
        return attemptNumber;
    }

    /**
     * Increment the attempt number of this operation.
     */
    public void incrementAttemptNumber() {
        attemptNumber++;
    }

    public static final int DEFAULT_RETRY_LIMIT = 100;

    /**
     * Override this method to limit the maximum number of attempts.
     *
     * @return the retry limit.
     */
    public int getRetryLimit() {
        return DEFAULT_RETRY_LIMIT;
    }

    public boolean isRetryLimitReached() {
        // With the default limit of 100, this is true once the attempt number reaches 100, and the
        // executor then gives up instead of re-dispatching.
        return getAttemptNumber() >= getRetryLimit();
    }

    /**
     * Set first attempt timestamp of this operation
     */
    public void setFirstAttemptTimestampIfNeeded(long firstAttemptTimestamp) {
        // Only the first nonzero value sticks, so the backoff is always measured from the very
        // first attempt. Passing 0 leaves it unset.
        if (this.firstAttemptTimestamp == 0) {
            this.firstAttemptTimestamp = firstAttemptTimestamp;
        }
    }

    /**
     * Get first attempt timestamp of this operation. Equal 0 if this operation has not been
     * attempted yet, and the timestamp of the first execution otherwise.
     *
     * @return the timestamp of the first attempt
     */
    public long getFirstAttemptTimestamp() {
        return firstAttemptTimestamp;
    }
}
