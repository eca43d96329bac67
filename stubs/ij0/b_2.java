// Stand-in for Joda-Time's org.joda.time.format.DateTimeFormatter (obfuscated as ij0.b_2):
// holds the formatter's settings and hands parsing (b), printing (f) and withLocale (l) on to the
// served joda-time library.
package ij0;

import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.ReadableInstant;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeParser;
import org.joda.time.format.DateTimePrinter;

public final class b_2 {
    public final DateTimePrinter a;
    public final DateTimeParser b;
    public final Locale c;
    public final boolean d;
    public final Chronology e;
    public final DateTimeZone f;
    public final Integer g;
    public final int h;

    public b_2(DateTimePrinter a, DateTimeParser b, Locale c, boolean d, Chronology e,
               DateTimeZone f, Integer g, int h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    /** Wraps a Joda formatter, keeping all of its settings. */
    public static b_2 of(DateTimeFormatter formatter) {
        return new b_2(formatter.getPrinter(), formatter.getParser(), formatter.getLocale(),
                formatter.isOffsetParsed(), formatter.getChronology(), formatter.getZone(),
                formatter.getPivotYear(), formatter.getDefaultYear());
    }

    /** The Joda formatter these settings describe. */
    public DateTimeFormatter toJoda() {
        DateTimeFormatter formatter = new DateTimeFormatter(a, b)
                .withLocale(c).withChronology(e).withZone(f)
                .withPivotYear(g).withDefaultYear(h);
        return d ? formatter.withOffsetParsed() : formatter;
    }

    /** parseDateTime. */
    public DateTime b(String text) {
        return toJoda().parseDateTime(text);
    }

    /** withLocale: the same formatter for another locale. */
    public b_2 l(Locale locale) {
        return of(toJoda().withLocale(locale));
    }

    /** print: the instant as text. */
    public String f(ReadableInstant instant) {
        return toJoda().print(instant);
    }
}
