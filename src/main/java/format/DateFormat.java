package format;

import org.joda.time.ReadableInstant;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Date formats for values sent out of the app.
 */
public enum DateFormat {
    /** ISO-8601 date and time with milliseconds and offset, e.g. 2024-03-05T08:30:00.000+01:00. */
    DATE_TIME(ISODateTimeFormat.dateTime());

    public final DateTimeFormatter formatter;

    DateFormat(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public String format(ReadableInstant instant) {
        return formatter.print(instant);
    }
}
