package co.sylavik.shared.operation.base;

/**
 * Operation.getPriority returns NORMAL unless a subclass overrides it.
 */
public enum Priority {
    /**
     * Sync priority
     */
    SYNC,
    /**
     * Normal priority
     */
    NORMAL,
    /**
     * High priority
     */
    HIGH;
}
