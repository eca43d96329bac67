package snapshot;

/**
 * A value as it stood when it was read.
 */
public final class Snapshot {
    public final Object value;

    public Snapshot(Object value) {
        this.value = value;
    }
}
