/*
 * Identifies a ritual by a long value.
 */
package app.param;

public final class LongParam implements RitualIdentifier {
    public final long value;

    public LongParam(long value) {
        this.value = value;
    }
}
