package timing;

/**
 * The unit a span between two instants is counted in.
 */
public enum TimeUnits {
    SECONDS(1000L);

    /** Spans are counted in seconds unless another unit is asked for. */
    public static final TimeUnits DEFAULT = SECONDS;

    public final long millis;

    TimeUnits(long millis) {
        this.millis = millis;
    }
}
