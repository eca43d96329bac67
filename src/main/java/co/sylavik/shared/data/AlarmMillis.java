package co.sylavik.shared.data;

/**
 * The alarm time, in milliseconds, of the ritual the user last dismissed.
 */
public final class AlarmMillis {
    public final long millis;

    public AlarmMillis(long millis) {
        this.millis = millis;
    }
}
