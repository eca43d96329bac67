package app.time;

import org.joda.time.DateTime;

/**
 * Static access to the application's clock, for code that has none injected. The application
 * installs its clock at start; until then the system clock answers.
 */
public final class Clock2 {
    public static volatile Clock clock = new Clock();

    private Clock2() {
    }

    public static Clock current() {
        return clock;
    }

    public static Clock getInstance() {
        return clock;
    }

    public static DateTime now() {
        return clock.now();
    }

    public static DateTime currentDateTime() {
        return clock.now();
    }

    /** Parses an ISO-8601 date-time, keeping its offset. */
    public static DateTime parse(String text) {
        return DateTime.parse(text);
    }

    public static DateTime parseDateTime(String text) {
        return DateTime.parse(text);
    }
}
