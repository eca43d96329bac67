package app.timing;

import org.joda.time.DateTimeZone;
import org.joda.time.ReadableInstant;

/**
 * A time zone by its id, with its offset from UTC.
 */
public final class ZoneInfo {
    public final String zoneId;
    public final DateTimeZone zone;

    public ZoneInfo(DateTimeZone zone) {
        this.zone = zone;
        this.zoneId = zone.getID();
    }

    /** The offset in milliseconds at the instant; null means now. */
    public int getOffset(ReadableInstant instant) {
        return zone.getOffset(instant);
    }
}
