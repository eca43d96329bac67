package timing;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.ReadableInstant;
import org.joda.time.ReadablePartial;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Formats and parses dates with one fixed pattern, e.g. "yyyy-MM-dd" for the stats table's day
 * strings.
 */
public final class DateFormatter {
    public final DateTimeFormatter formatter;

    public DateFormatter(String pattern) {
        this.formatter = DateTimeFormat.forPattern(pattern);
    }

    public String formatDate(LocalDate date) {
        return formatter.print(date);
    }

    public String format(ReadablePartial date) {
        return formatter.print(date);
    }

    public String format(ReadableInstant date) {
        return formatter.print(date);
    }

    /** The day a stored date string stands for; any time part after the pattern is ignored. */
    public LocalDate parse(String text) {
        return formatter.parseLocalDate(text.length() > 10 && text.charAt(10) == ' ' ? text.substring(0, 10) : text);
    }
}
