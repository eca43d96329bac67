/*
 * Immutable wrapper for a single millisecond value set at construction.
 */
package app.rules;

public final class TimeoutConfig {
    public final long millis;

    public TimeoutConfig(long millis) {
        this.millis = millis;
    }
}
