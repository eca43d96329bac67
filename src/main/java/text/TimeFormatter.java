package text;

import android.text.format.DateUtils;

/**
 * Formats durations for display.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** A duration as minutes and seconds, with hours when there are any: "4:05", "1:02:03". */
    public static String formatMillis(long millis) {
        return DateUtils.formatElapsedTime(Math.max(0L, millis) / 1000L);
    }
}
