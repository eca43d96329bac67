/*
 * Answers event-history questions in rule expressions from EventCounterStorage: how many times an
 * event happened, when it last happened, and whether that time is older than, or within, a delay
 * expression. forRuleDateTime binds a DateTimeContext into an anonymous Contextual. Every time
 * comparison uses that context's current value, through now() or dateTimeContext.get(), and delay
 * expressions are checked by DelayExpressionTranslator. Most queries come in two forms: one for an
 * event id and one narrowed by an event property.
 */
package co.sylavik.shared.ruleengine.namespaces;

import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.util.Lazy;

import app.counters.EventCounterStorage;

import org.joda.time.DateTime;

import datetime.DateTimeContext;

import app.time.AppDateTime;

public class EventNamespace {
    public static final String VARIABLE_NAME = "event";
    /**
     * These package-private fields are read on each call, so the storage and helpers are resolved
     * lazily and shared by every Contextual built here.
     */
    final Lazy<EventCounterStorage> eventCounterStorageLazy;
    final Lazy<DelayExpressionTranslator> ruleEngineHelper;
    final Lazy<AppDateTime> appDateTime;

    public EventNamespace(Lazy<EventCounterStorage> eventCounterStorageLazy,
                          Lazy<DelayExpressionTranslator> ruleEngineHelper,
                          Lazy<AppDateTime> appDateTime) {
        this.eventCounterStorageLazy = eventCounterStorageLazy;
        this.ruleEngineHelper = ruleEngineHelper;
        this.appDateTime = appDateTime;
    }

    public Contextual forRuleDateTime(DateTimeContext dateTimeContext) {
        return new Contextual() {
            @Override
            public boolean since(String eventId, String delay) {
                long timeStamp = eventCounterStorageLazy.get().getLastTime(eventId);
                return ruleEngineHelper.get().isOlderThanDelay(timeStamp, delay, dateTimeContext.get());
            }

            @Override
            public boolean sinceOrNever(String eventId, String delay) {
                long timeStamp = eventCounterStorageLazy.get().getLastTime(eventId);
                // -1 is the storage's value for an event never recorded. sinceOrNever treats that
                // as satisfied, while since passes it to the translator as it is.
                if (timeStamp == -1) {
                    return true;
                }
                return ruleEngineHelper.get().isOlderThanDelay(timeStamp, delay, dateTimeContext.get());
            }

            @Override
            public boolean isLastOccurrenceToday(String eventId) {
                DateTime lastOccurrence = lastOccurrence(eventId);
                // A null last occurrence gives false without consulting AppDateTime.
                if (lastOccurrence != null) {
                    // Uses AppDateTime.isSameDay against the rule's evaluation time.
                    return appDateTime.get().isSameDay(lastOccurrence, now());
                }
                return false;
            }

            @Override
            public boolean isLastOccurrenceTodayIgnoringShift(String eventId) {
                DateTime lastOccurrence = lastOccurrence(eventId);
                // Unlike isLastOccurrenceToday, this compares start-of-day values in each
                // DateTime's own zone instead of asking AppDateTime, so whatever day boundary
                // AppDateTime uses is not applied. For example, 23:30 and 00:10 the next day count
                // as different days here. Joda's equals also compares chronology, so two values in
                // different zones give false.
                return lastOccurrence != null && lastOccurrence.withTimeAtStartOfDay().equals(now().withTimeAtStartOfDay());
            }

            // Implements the one-argument lastOccurrence of Contextual by asking the storage for a
            // DateTime. The two-argument form instead builds one from a timestamp.
            public DateTime lastOccurrence(String eventId) {
                return eventCounterStorageLazy.get().getLastOccurrence(eventId);
            }

            @Override
            public boolean within(String eventId, String delay) {
                long timeStamp = eventCounterStorageLazy.get().getLastTime(eventId);
                return ruleEngineHelper.get().isWithinDelay(timeStamp, delay, now());
            }

            @Override
            public DateTime lastOccurrence(String eventId, String eventProperty) {
                long time = eventCounterStorageLazy.get().getLastTime(eventId, eventProperty);
                // -1 means no record for that event and property, which gives null, and the today
                // checks below turn null into false.
                if (time != -1) {
                    return new DateTime(time);
                }
                return null;
            }

            @Override
            public boolean isLastOccurrenceTodayIgnoringShift(String eventId, String eventProperty) {
                DateTime lastOccurrence = lastOccurrence(eventId, eventProperty);
                return lastOccurrence != null && lastOccurrence.withTimeAtStartOfDay().equals(now().withTimeAtStartOfDay());
            }

            @Override
            public boolean since(String eventId, String eventProperty, String delay) {
                long timeStamp = eventCounterStorageLazy.get().getLastTime(eventId, eventProperty);
                return ruleEngineHelper.get().isOlderThanDelay(timeStamp, delay, now());
            }

            @Override
            public boolean sinceOrNever(String eventId, String eventProperty, String delay) {
                long timeStamp = eventCounterStorageLazy.get().getLastTime(eventId, eventProperty);
                if (timeStamp == -1) {
                    return true;
                }
                return ruleEngineHelper.get().isOlderThanDelay(timeStamp, delay, now());
            }

            @Override
            public boolean within(String eventId, String eventProperty, String delay) {
                long timeStamp = eventCounterStorageLazy.get().getLastTime(eventId, eventProperty);
                return ruleEngineHelper.get().isWithinDelay(timeStamp, delay, now());
            }

            @Override
            public boolean isLastOccurrenceToday(String eventId, String eventProperty) {
                DateTime lastOccurrence = lastOccurrence(eventId, eventProperty);
                if (lastOccurrence != null) {
                    return appDateTime.get().isSameDay(lastOccurrence, now());
                }
                return false;
            }

            // Reads the context on each call instead of caching it, so repeated calls within one
            // evaluation follow whatever the context returns.
            public DateTime now() {
                return dateTimeContext.get();
            }

            @Override
            public boolean every(String eventId, int count) {
                // True when the stored count is positive and a multiple of count. With 6 stored,
                // every(id, 3) is true and every(id, 4) is false. A stored 0 is excluded by the
                // first test, and a count argument of 0 throws ArithmeticException from the
                // modulo.
                return eventCounterStorageLazy.get().getCount(eventId) > 0
                        && eventCounterStorageLazy.get().getCount(eventId) % count == 0;
            }

            @Override
            public int count(String eventId) {
                return eventCounterStorageLazy.get().getCount(eventId);
            }

        };
    }

    public interface Contextual {
        boolean since(String eventId, String delay);

        boolean sinceOrNever(String eventId, String delay);

        boolean within(String eventId, String delay);

        boolean isLastOccurrenceToday(String eventId);

        boolean isLastOccurrenceTodayIgnoringShift(String eventId);

        boolean isLastOccurrenceToday(String eventId, String eventProperty);

        boolean isLastOccurrenceTodayIgnoringShift(String eventId, String eventProperty);

        DateTime lastOccurrence(String eventId);

        boolean within(String eventId, String eventProperty, String delay);

        DateTime lastOccurrence(String eventId, String eventProperty);

        boolean since(String eventId, String eventProperty, String delay);

        boolean sinceOrNever(String eventId, String eventProperty, String delay);

        boolean every(String eventId, int count);

        int count(String eventId);
    }
}
