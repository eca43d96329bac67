/*
 * Static shortcuts to AppDateTime's user zone, which is read from the device the first time it is
 * needed.
 */
package app.time;

import org.joda.time.DateTime;

/**
 * Moves times into the user's zone.
 */
public final class TimeZoneHelper {
    private TimeZoneHelper() {
    }

    public static void initialize() {
        AppDateTime.ensureInitialized();
    }

    /**
     * Keeps the instant and only changes its zone; works even if initialize was never called.
     */
    public static DateTime toLocal(DateTime dateTime) {
        return AppDateTime.toLocal(dateTime);
    }
}
