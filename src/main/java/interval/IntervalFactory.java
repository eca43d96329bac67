package interval;

import org.joda.time.ReadableInstant;

import timing.TimeUnits;

/**
 * Spans between two instants, counted in a unit. The end may lie before the start, which gives a
 * negative span.
 */
public final class IntervalFactory {

    public static Span create(ReadableInstant start, ReadableInstant end, TimeUnits unit) {
        return new Span(start.getMillis(), end.getMillis(), unit);
    }

    public static final class Span {
        public final long startMillis;
        public final long endMillis;
        public final TimeUnits unit;

        public Span(long startMillis, long endMillis, TimeUnits unit) {
            this.startMillis = startMillis;
            this.endMillis = endMillis;
            this.unit = unit;
        }
    }
}
