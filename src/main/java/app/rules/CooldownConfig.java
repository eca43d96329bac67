/*
 * Holds one millisecond duration, fixed at construction, with no behaviour.
 */
package app.rules;

public final class CooldownConfig {
    public final long millis;

    public CooldownConfig(long millis) {
        this.millis = millis;
    }
}
