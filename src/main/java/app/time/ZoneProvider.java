package app.time;

import org.joda.time.DateTimeZone;

/**
 * The user's time zone, as AppDateTime keeps it.
 */
public final class ZoneProvider {
    private ZoneProvider() {
    }

    public static DateTimeZone getZone() {
        AppDateTime.ensureInitialized();
        return AppDateTime.userZone;
    }
}
