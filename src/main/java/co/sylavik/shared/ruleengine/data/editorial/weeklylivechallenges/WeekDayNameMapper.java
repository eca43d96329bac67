package co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges;

import java.util.Arrays;
import java.util.List;

/**
 * The week day names that a weekly challenge feed template may carry in its second segment, e.g.
 * "monday" in weekly.monday.{{SKILLTRACK_ID}}.{{START_DATE}}.
 */
public final class WeekDayNameMapper {

    /** Monday first, as Joda numbers the days 1 to 7. */
    public static final List<String> WEEK_DAYS =
            Arrays.asList("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday");

    private WeekDayNameMapper() {
    }

    public static boolean isValidWeekDay(String dayName) {
        return dayName != null && WEEK_DAYS.stream().anyMatch(day -> matches(dayName, day));
    }

    /** Whether a known day name is the given name, in any case. */
    public static boolean matches(String dayName, String weekDay) {
        return weekDay.equalsIgnoreCase(dayName);
    }
}
