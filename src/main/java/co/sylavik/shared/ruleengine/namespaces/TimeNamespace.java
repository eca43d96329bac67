package co.sylavik.shared.ruleengine.namespaces;

import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.util.Lazy;

import org.joda.time.Duration;
import app.timing.TimeUtils;
import timing.DelayPeriod;

import dateformat.DateFormatFactory;
import dateformat.TimeFormatter;

import format.Formatting;

import org.joda.time.DateTime;
import org.joda.time.IllegalInstantException;

import clock.DateTimeFactory;

public class TimeNamespace {
    public static final String VARIABLE_NAME = "time";

    private final Lazy<DelayExpressionTranslator> ruleEngineHelper;
    final DateTimeFactory dateTimeFactory;

    public TimeNamespace(Lazy<DelayExpressionTranslator> ruleEngineHelper,
                         DateTimeFactory clock) {
        this.ruleEngineHelper = ruleEngineHelper;
        this.dateTimeFactory = clock;
    }

    /**
     * Parses text in the pattern "yyyy/MM/dd HH:mm:ss" in the translator's zone and returns epoch
     * millis.
     */
    public long date(String date) {
        DelayExpressionTranslator translator = ruleEngineHelper.get();
        try {
            TimeFormatter formatter = DateFormatFactory.ofPattern("yyyy/MM/dd HH:mm:ss").withZone(translator.zoneProvider.getZone());
            long millis;
            try {
                millis = formatter.parse(date).getMillis();
            } catch (IllegalInstantException e) {
                // The local time does not exist in the zone; parse again with the lenient formatter.
                millis = formatter.lenient().parse(date).getMillis();
            }
            return millis;
        } catch (IllegalArgumentException e) {
            // Joda's IllegalInstantException is an IllegalArgumentException, so a failed lenient
            // retry also lands here. Any such failure is rethrown with the input text attached.
            throw new IllegalArgumentException(Formatting.concat("Failed to format date time [ ", date, " ]"), e);
        }
    }

    /**
     * Returns the millis from the factory's now until the end of the translated delay period.
     */
    public long delayUntil(String delay) {
        DateTime time = dateTimeFactory.now();
        DelayPeriod period = ruleEngineHelper.get().translateDelayExpression(delay);
        long startMillis = TimeUtils.millisOf(time);
        long endMillis = TimeUtils.calendarOf(time).add(period, startMillis, 1);
        return new Duration(startMillis, endMillis).getMillis();
    }

    @Deprecated
    public long format(String delay) {
        return delayUntil(delay);
    }

    /**
     * Hour of the factory's now, 0 to 23, in that DateTime's zone.
     */
    public int hour() {
        return dateTimeFactory.now().getHourOfDay();
    }
}
