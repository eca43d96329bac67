package co.sylavik.shared.data.enums;

import java.util.Arrays;
import java.util.List;

/**
 * The kinds of daily coaching, in the order of the day they are offered in.
 */
public enum DailyCoachingType {
    MORNING,
    FOCUS,
    HEALTHY,
    NIGHTLY,
    SERIES;

    public static List<DailyCoachingType> all() {
        return Arrays.asList(values());
    }

    /** Whether this is the coaching series kind rather than one of the day's sessions. */
    public boolean isSeriesType() {
        return this == SERIES;
    }
}
