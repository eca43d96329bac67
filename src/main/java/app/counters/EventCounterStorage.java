package app.counters;

import app.analytics.AnalyticsEvent;
import app.analytics.UserTraitsBuilder;
import app.storage.Storage;
import app.time.Clock;

import java.util.Map;

import org.joda.time.DateTime;

/**
 * Counts tracked analytics events and keeps the time each was last tracked, in the given storage.
 * As a tracker it is handed every event; it handles them on the calling thread so a count read
 * right after an event already includes it. A time that was never recorded reads -1.
 */
public final class EventCounterStorage implements AnalyticsEvent.Tracker {
    public final Storage storage;
    public final Clock clock;

    public EventCounterStorage(Storage storage, Clock clock) {
        this.storage = storage;
        this.clock = clock;
    }

    private static String countKey(String eventName) {
        return "eventCount_" + eventName;
    }

    private static String timeKey(String eventName) {
        return "eventLastTime_" + eventName;
    }

    private static String timeKey(String eventName, String property) {
        return "eventLastTime_" + eventName + "_" + property;
    }

    public synchronized void record(String eventName, AnalyticsEvent.EventParams params) {
        long now = this.clock.now().getMillis();
        this.storage.putInt(countKey(eventName), getCount(eventName) + 1);
        this.storage.putLong(timeKey(eventName), now);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    this.storage.putLong(timeKey(eventName, String.valueOf(entry.getValue())), now);
                }
            }
        }
    }

    public int getCount(String eventName) {
        return this.storage.getInt(countKey(eventName), 0);
    }

    public int count(String eventName) {
        return getCount(eventName);
    }

    public int getHabitCompleteCount() {
        return getCount("Habit Complete");
    }

    public long getLastTime(String eventName) {
        return this.storage.getLong(timeKey(eventName), -1L);
    }

    /**
     * The last time the event was tracked with the given value among its parameters.
     */
    public long getLastTime(String eventName, String property) {
        return this.storage.getLong(timeKey(eventName, property), -1L);
    }

    public long getLastTimestamp(String eventName) {
        return getLastTime(eventName);
    }

    /**
     * Null when the event was never tracked.
     */
    public DateTime getLastOccurrence(String eventName) {
        long time = getLastTime(eventName);
        return time == -1L ? null : new DateTime(time);
    }

    public DateTime getEventTime(String eventName) {
        return getLastOccurrence(eventName);
    }

    @Override
    public boolean canHandleDevEvents() {
        return false;
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }

    @Override
    public void flush() {
    }

    @Override
    public void identify() {
    }

    @Override
    public void track(String eventName, AnalyticsEvent.EventParams params, String userId, UserTraitsBuilder.TraitsCollector traitsCollector, long timestamp) {
        record(eventName, params);
    }
}
