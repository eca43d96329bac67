package timing;

import interval.IntervalFactory;

/**
 * Turns a span into a whole number of its unit (truncated toward zero, negative when the span
 * ends before it starts).
 */
public final class DurationCalculator {
    public static final DurationCalculator INSTANCE = new DurationCalculator();

    private DurationCalculator() {
    }

    public static Duration toDuration(IntervalFactory.Span span) {
        return new Duration((int) ((span.endMillis - span.startMillis) / span.unit.millis), span.unit);
    }

    public static final class Duration {
        public final int count;
        public final TimeUnits unit;

        public Duration(int count, TimeUnits unit) {
            this.count = count;
            this.unit = unit;
        }
    }
}
