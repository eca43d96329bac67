package app.analytics;

import app.analytics2.AnalyticsBridge;
import app.storage.UserStorage;
import app.task.Task2;

import co.sylavik.shared.Ln;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's analytics entry point: events are tracked here and handed on to every planted
 * tracker. Synchronous trackers get an event on the calling thread, the others in the background.
 * An event tracked with the product flag false is a developer event and only reaches trackers
 * that can handle developer events.
 */
public final class AnalyticsEvent {

    /**
     * A destination for tracked events (an analytics service, a counter, a listener).
     */
    public interface Tracker {
        boolean canHandleDevEvents();

        boolean isSynchronous();

        void flush();

        void identify();

        void track(String eventName, EventParams params, String userId, UserTraitsBuilder.TraitsCollector traitsCollector, long timestamp);
    }

    /**
     * The parameters of one event, by name.
     */
    public static class EventParams extends HashMap<String, Object> {
        public static final EventParams EMPTY = new EventParams();
        /** Params with nothing set. */
        public static final EventParams DEFAULTS = EMPTY;

        /**
         * Alternating names and values; an odd trailing name is dropped.
         */
        public EventParams(Object... keysAndValues) {
            super();
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
            }
        }

        public EventParams(Map<String, ?> params) {
            super(params);
        }
    }

    /** The planted trackers. */
    public static final CopyOnWriteArrayList<Tracker> trackers = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<Tracker> trees = trackers;

    /** Hands every call on to all planted trackers. */
    public static final Tracker rootTree = new Tracker() {
        @Override
        public boolean canHandleDevEvents() {
            return true;
        }

        @Override
        public boolean isSynchronous() {
            return true;
        }

        @Override
        public void flush() {
            AnalyticsEvent.flush();
        }

        @Override
        public void identify() {
            AnalyticsEvent.identify();
        }

        @Override
        public void track(String eventName, EventParams params, String userId, UserTraitsBuilder.TraitsCollector traitsCollector, long timestamp) {
            sendEvent(timestamp, params, traitsCollector, eventName, userId, true);
        }
    };
    public static final Tracker tracker = rootTree;
    public static final Tracker durationTracker = rootTree;

    public static volatile UserStorage userStorage;
    public static volatile AnalyticsBridge bridge;
    public static volatile AnalyticsSyncHolder syncHolder;
    public static volatile boolean initialized;

    private AnalyticsEvent() {
    }

    /**
     * Called once the storage, bridge and trackers are set; the trackers then learn who the user is.
     */
    public static void init() {
        initialized = true;
        identify();
    }

    public static void track(String eventName) {
        track(eventName, EventParams.EMPTY, true);
    }

    public static void trackNamed(String eventName) {
        track(eventName);
    }

    public static void track(String eventName, EventParams params) {
        track(eventName, params, true);
    }

    public static void track(String eventName, EventParams params, boolean productEvent) {
        EventParams eventParams = params == null ? EventParams.EMPTY : params;
        long timestamp = System.currentTimeMillis();
        AnalyticsBridge analyticsBridge = bridge;
        if (analyticsBridge == null) {
            sendEvent(timestamp, eventParams, null, eventName, null, productEvent);
            return;
        }
        // Parameters the event sources add are merged in first; if they fail the event goes out
        // with its own parameters.
        analyticsBridge.collect(eventName, eventParams,
                new TrackEventConsumer(eventName, null, null, productEvent, timestamp),
                new TrackEventErrorHandler(timestamp, eventParams, null, eventName, null, productEvent));
    }

    /**
     * Tracks a skill goal's progress: "Skill Goal Complete" when it is completed, "Skill Goal
     * Progressed" otherwise (the names the rule engine's events test), with the goal's id, name and
     * count, and the level it belongs to when there is one. The start date, source and
     * notification flag its callers pass have no event keys yet and are not sent.
     */
    public static void send(co.sylavik.shared.data.SkillGoal skillGoal, co.sylavik.shared.data.enums.GoalState state,
                            co.sylavik.shared.data.SkillLevel skillLevel, int value, org.joda.time.DateTime startDate,
                            String source, Boolean notificationsEnabled) {
        EventParams params = new EventParams("Id", skillGoal.getUid(), "Name", skillGoal.getTitle(), "Value", value);
        if (skillLevel != null) {
            params.put("ParentType", String.valueOf(skillLevel.getType()));
            params.put("ParentId", skillLevel.getUid());
        }
        String eventName = state == co.sylavik.shared.data.enums.GoalState.COMPLETED ? "Skill Goal Complete" : "Skill Goal Progressed";
        track(eventName, params, true);
    }

    /**
     * Hands the event to the synchronous trackers now and to the others in the background.
     */
    public static void sendEvent(long timestamp, EventParams params, UserTraitsBuilder.TraitsCollector traitsCollector, String eventName, String userId, boolean productEvent) {
        ArrayList<Tracker> later = new ArrayList<>();
        for (Tracker t : trackers) {
            if (!productEvent && !t.canHandleDevEvents()) {
                continue;
            }
            if (t.isSynchronous()) {
                dispatch(t, eventName, params, userId, traitsCollector, timestamp);
            } else {
                later.add(t);
            }
        }
        if (!later.isEmpty()) {
            Task2.callInBackground(new SendEventsTask(eventName, params, userId, traitsCollector, later, timestamp));
        }
    }

    public static void sendEvents(String eventName, EventParams params, String userId, UserTraitsBuilder.TraitsCollector traitsCollector, Collection pendingTrackers, long timestamp) {
        for (Object t : pendingTrackers) {
            dispatch((Tracker) t, eventName, params, userId, traitsCollector, timestamp);
        }
    }

    private static void dispatch(Tracker t, String eventName, EventParams params, String userId, UserTraitsBuilder.TraitsCollector traitsCollector, long timestamp) {
        try {
            t.track(eventName, params, userId, traitsCollector, timestamp);
        } catch (Exception e) {
            Ln.e("Analytics", e, "Failed to dispatch event " + eventName + " to " + t);
        }
    }

    /** Every tracker sends what it holds. */
    public static void flush() {
        Task2.callInBackground(new FlushOrDefaultTask(0));
    }

    /** Every tracker refreshes the user's id and traits. */
    public static void identify() {
        Task2.callInBackground(new IdentifyOrCacheDirTask(0));
    }

    public static void refresh() {
        identify();
    }

    public static void refreshIdentity() {
        identify();
    }

    public static void onUserIdChanged() {
        identify();
    }

    public static void reset() {
        identify();
    }

    public static void begin() {
        identify();
    }
}
