/*
 * Turns delay text from rules into Joda Periods and tests timestamps against such delays.
 * parseDuration reads the short count-plus-unit form and is shared by both static window checks
 * and by translateDelayExpression. translateDelayExpression chooses by pattern between a short
 * duration, a clock time optionally limited to weekdays, and a full date-time, measuring the last
 * two from the injected clock.
 */
package co.sylavik.shared.ruleengine;

import co.sylavik.shared.Ln;

import org.joda.time.Period;

import app.language.LanguageSelector;

import org.joda.time.format.DateTimeFormat;

import com.google.common.base.Splitter;

import app.time.Clock;

import app.text.StringConcat;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public final class DelayExpressionTranslator {

    public final Clock clock;
    /**
     * Used only for the locale of the full date-time parse.
     */
    public final LanguageSelector scheduleSettings;

    public DelayExpressionTranslator(Clock clock, LanguageSelector scheduleSettings) {
        this.clock = clock;
        this.scheduleSettings = scheduleSettings;
    }

    /**
     * The last character is the unit and the rest is the count, so "15m" is 15 minutes. Any unit
     * other than h, m or s, "d" included, means days. A string of fewer than two characters, or
     * one with a non-numeric count, throws.
     */
    public static Period parseDuration(String durationString) {
        String durationUnit = durationString.substring(durationString.length() - 1);
        int durationNumber = Integer.parseInt(durationString.substring(0, durationString.length() - 1));
        if (durationUnit.equalsIgnoreCase("h")) {
            return Period.hours(durationNumber);
        } else if (durationUnit.equalsIgnoreCase("m")) {
            return Period.minutes(durationNumber);
        } else if (durationUnit.equalsIgnoreCase("s")) {
            return Period.seconds(durationNumber);
        } else {
            return Period.days(durationNumber);
        }
    }

    /**
     * A millis value of -1 marks a missing timestamp and gives false. Example: now 12:00 with "2h"
     * puts the threshold at 10:00, so 09:30 counts as older and 10:30 does not.
     */
    public static boolean isOlderThanDelay(long millis, String delay, DateTime currentDateTime) {
        Period delayPeriod = parseDuration(delay);
        DateTime delayDateTime = currentDateTime.minus(delayPeriod);
        long delayMillis = delayDateTime.toDate().getTime();
        return millis != -1 && millis <= delayMillis;
    }

    /**
     * True only inside the closed window from now minus the delay up to now; future timestamps and
     * -1 give false.
     */
    public static boolean isWithinDelay(long millis, String delay, DateTime currentDateTime) {
        Period delayPeriod = parseDuration(delay);
        DateTime delayDateTime = currentDateTime.minus(delayPeriod);
        long delayMillis = delayDateTime.toDate().getTime();
        long currentDateTimeMillis = currentDateTime.toDate().getTime();
        return millis != -1 && millis >= delayMillis && millis <= currentDateTimeMillis;
    }

    /**
     * Only one or two digits reach the duration branch, so "120m" falls through to the date-time
     * parse and throws.
     */
    public Period translateDelayExpression(String delayExpression) {
        // Check if the value of the delay parameter corresponds to a duration.
        if (delayExpression.matches("\\d{1,2}(?i)[dhms]")) {
            return parseDuration(delayExpression);
        } else if (delayExpression.matches("^([0-1]?[0-9]|2[0-3]):[0-5][0-9].*")) {
            //schedule time like 09:00Z
            DateTime nextDate = clock.now();

            if (!delayExpression.contains("_")) {
                //time only
                List<String> splittedSchedule = Splitter.on(":").splitToList(delayExpression);
                // Today at the given time, or tomorrow if that has passed: at 10:00, "09:30" gives
                // tomorrow 09:30, a period of 23 hours 30 minutes.
                nextDate = nextDate.withTime(Integer.parseInt(splittedSchedule.get(0)), Integer.parseInt(splittedSchedule.get(1)), 0, 0);
                if (nextDate.isBefore(clock.now())) {
                    nextDate = nextDate.plusDays(1);
                }
            } else {
                //time with day in week
                List<String> splittedSchedule = Splitter.on("_").splitToList(delayExpression);
                List<String> time = Splitter.on(":").splitToList(splittedSchedule.get(0));
                List<String> daysInWeek = Splitter.on(",").splitToList(splittedSchedule.get(1));
                nextDate = nextDate.withTime(Integer.parseInt(time.get(0)), Integer.parseInt(time.get(1)), 0, 0);
                int countDay = 0;
                // Day names must match lowercase English weekday names such as "monday". The loop
                // steps one day at a time until the candidate is neither past nor unlisted, and
                // stops after seven steps. Example: Wednesday 10:00 with "08:00_monday" moves five
                // days to Monday 08:00.
                while (countDay < 7 && (nextDate.isBefore(clock.now()) || !daysInWeek.contains(nextDate.dayOfWeek().getAsText(Locale.US).toLowerCase()))) {
                    nextDate = nextDate.plusDays(1);
                    countDay++;
                }
            }

            Ln.d("RuleEngineHelper", "translateDelayExpression: Scheduled for: " + nextDate.toString("EEEE dd/MMM/yyyy HH:mm:ss"));
            return new Period(clock.now(), nextDate);
        } else {
            // Check if the value of the delay parameter corresponds to a date/time such as 2020/03/24 09:15:00.
            try {
                DateTime scheduledAt = DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss")
                        .withLocale(scheduleSettings.resolveLocale())
                        .parseDateTime(delayExpression);
                return new Period(clock.now(), scheduledAt);
            } catch (IllegalArgumentException e) {
                // Rewraps the parse failure with the expression in the message and the original
                // exception as cause.
                throw new IllegalArgumentException(StringConcat.concat("Failed to format schedule time [ ",
                                                           delayExpression,
                                                           " ]"), e);
            }
        }
    }
}
