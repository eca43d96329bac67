package datetime;

import org.joda.time.DateTime;

/**
 * A rule date-time fixed at a given moment, so that rules are evaluated as of that moment (a
 * scheduled interaction's or a congrat screen's time) rather than the current time.
 */
public final class DateTimeOverride implements DateTimeContext {
    public final DateTime dateTime;

    public DateTimeOverride(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public DateTime get() {
        return dateTime;
    }

    @Override
    public String toString() {
        return "DateTimeOverride{" + dateTime + '}';
    }
}
