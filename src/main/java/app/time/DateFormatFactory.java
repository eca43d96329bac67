package app.time;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Joda date formatters by style index, as DateTimeFormat numbers them: 0 full, 1 long, 2 medium,
 * 3 short, 4 none (so create(1, 4) is the long date without a time).
 */
public final class DateFormatFactory {

    private static final char[] STYLES = {'F', 'L', 'M', 'S', '-'};

    private DateFormatFactory() {
    }

    /** A formatter for a Joda pattern such as "EEEE d MMMM". */
    public static DateTimeFormatter forPattern(String pattern) {
        return DateTimeFormat.forPattern(pattern);
    }

    public static DateTimeFormatter create(int dateStyle, int timeStyle) {
        return DateTimeFormat.forStyle(new String(new char[] {STYLES[dateStyle], STYLES[timeStyle]}));
    }
}
