// Stand-in for the shipped build's obfuscated name of Joda-Time's Chronology, handing on to the served
// one (a): L the hours duration field (a(value, instant) adds that many hours), w the hour-of-day
// and K the minute-of-hour fields (c(instant) reads the field).
package dj0;

import org.joda.time.Chronology;
import org.joda.time.DateTimeField;
import org.joda.time.DurationField;

public final class a_2 {
    public final Chronology a;

    public a_2(Chronology chronology) {
        this.a = chronology;
    }

    public Duration L() {
        return new Duration(a.hours());
    }

    public Field w() {
        return new Field(a.hourOfDay());
    }

    public Field K() {
        return new Field(a.minuteOfHour());
    }

    public static final class Duration {
        public final DurationField field;

        public Duration(DurationField field) {
            this.field = field;
        }

        public long a(int value, long instant) {
            return field.add(instant, value);
        }
    }

    public static final class Field {
        public final DateTimeField field;

        public Field(DateTimeField field) {
            this.field = field;
        }

        public int c(long instant) {
            return field.get(instant);
        }
    }
}
