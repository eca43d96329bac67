/*
 * Gives rules time helpers under "time": parsing a fixed-pattern date string into epoch
 * milliseconds, measuring how long a delay expression lasts from now, and reading the current
 * hour. Parsing uses the zone of the translator's clock, while delayUntil and hour use the
 * injected Clock, so these are separate time sources.
 */
package co.sylavik.shared.ruleengine.namespaces;

import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.util.Lazy;

import org.joda.time.Duration;
import org.joda.time.DateTimeUtils;
import org.joda.time.Period;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import app.text.StringConcat;

import org.joda.time.DateTime;
import org.joda.time.IllegalInstantException;

import app.time.Clock;

public class TimeNamespace {
    public static final String VARIABLE_NAME = "time";

    private final Lazy<DelayExpressionTranslator> ruleEngineHelper;
    final Clock dateTimeFactory;

    public TimeNamespace(Lazy<DelayExpressionTranslator> ruleEngineHelper,
                         Clock clock) {
        this.ruleEngineHelper = ruleEngineHelper;
        this.dateTimeFactory = clock;
    }

    public long date(String date) {
        DelayExpressionTranslator translator = ruleEngineHelper.get();
        try {
            // The pattern is year/month/day followed by 24-hour time with seconds. A new formatter
            // is built on every call.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss").withZone(translator.clock.getZone().zone);
            long millis;
            try {
                millis = formatter.parseDateTime(date).getMillis();
            } catch (IllegalInstantException e) {
                // The local time does not exist in the zone; parse again with the lenient formatter.
                millis = formatter.withChronology(org.joda.time.chrono.LenientChronology.getInstance(org.joda.time.chrono.ISOChronology.getInstance(translator.clock.getZone().zone))).parseDateTime(date).getMillis();
            }
            return millis;
        } catch (IllegalArgumentException e) {
            // IllegalInstantException is a subclass of IllegalArgumentException, so a failing
            // lenient retry also ends up here. The original error is kept as the cause.
            throw new IllegalArgumentException(StringConcat.concat("Failed to format date time [ ", date, " ]"), e);
        }
    }

    public long delayUntil(String delay) {
        DateTime time = dateTimeFactory.now();
        Period period = ruleEngineHelper.get().translateDelayExpression(delay);
        long startMillis = DateTimeUtils.getInstantMillis(time);
        // Adds the period once, in the chronology of now, so calendar fields follow its zone. A
        // one-day period across a daylight-saving change therefore gives 23 or 25 hours rather
        // than 24.
        long endMillis = DateTimeUtils.getInstantChronology(time).add(period, startMillis, 1);
        // Returns end minus start in milliseconds. For example, a two-hour period gives 7,200,000.
        return new Duration(startMillis, endMillis).getMillis();
    }

    @Deprecated
    public long format(String delay) {
        // An alias only. Despite its name, it returns the delay in milliseconds, not formatted
        // text.
        return delayUntil(delay);
    }

    public int hour() {
        // Hour of day, from 0 to 23, of the Clock's current DateTime.
        return dateTimeFactory.now().getHourOfDay();
    }
}
