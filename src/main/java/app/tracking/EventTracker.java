package app.tracking;

import android.os.SystemClock;

import co.sylavik.shared.Ln;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Times named operations, such as a backup restore: a timer starts, gathers attributes and, when
 * stopped, logs its duration with them.
 */
public class EventTracker {

    private static final String TAG = "EventTracker";

    private final Map<String, Long> startTimes = new HashMap<>();
    private final Map<String, Map<String, String>> attributes = new HashMap<>();

    public synchronized void startTimer(String name) {
        startTimes.put(name, SystemClock.elapsedRealtime());
        attributes.put(name, new LinkedHashMap<>());
    }

    /** Adds an attribute to a running timer; a timer that isn't running ignores it. */
    public synchronized void addAttribute(String name, String key, String value) {
        Map<String, String> timerAttributes = attributes.get(name);
        if (timerAttributes != null) {
            timerAttributes.put(key, value);
        }
    }

    /** Logs an event about one item, such as a finished quiz, with the item's id. */
    public void track(String id, String eventName) {
        Ln.i(TAG, "%s: %s", eventName, id);
    }

    /** Logs an event with its properties, such as a sync's outcome and duration. */
    public void track(String eventName, Map<?, ?> properties) {
        Ln.i(TAG, "%s %s", eventName, properties);
    }

    public synchronized void stopTimer(String name) {
        Long start = startTimes.remove(name);
        Map<String, String> timerAttributes = attributes.remove(name);
        if (start == null) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - start;
        Ln.i(TAG, "%s took %d ms %s", name, duration, timerAttributes);
    }
}
