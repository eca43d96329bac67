package defaults;

/**
 * A ritual type's default name and time of day.
 */
public final class DefaultValues {
    public final String name;
    public final int hour;
    public final int minute;

    public DefaultValues(String name, int hour, int minute) {
        this.name = name;
        this.hour = hour;
        this.minute = minute;
    }
}
