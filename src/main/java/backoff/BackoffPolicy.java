package backoff;

/**
 * The retry backoff an operation executor follows; kind 0 is the executor's Fibonacci backoff in
 * 200 ms steps, capped at two days. The executor also locks on it.
 */
public final class BackoffPolicy {
    public final int kind;

    public BackoffPolicy(int kind) {
        this.kind = kind;
    }
}
