package app.format;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Date formats the app writes into logs and analytics properties.
 */
public final class DateFormats {
    /** A calendar date, year first (2024-01-31). */
    public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd");

    private DateFormats() {
    }
}
