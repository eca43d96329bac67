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
     * Tracks that a skill level's headline went out (the first level of a journey's first skill is
     * stamped sent when the journey starts), with the level's id, type and name and whether the
     * headline was dismissed.
     */
    public static void log(co.sylavik.shared.data.SkillLevel skillLevel, Boolean dismissed) {
        EventParams params = new EventParams("Id", skillLevel.getUid(), "Type", String.valueOf(skillLevel.getType()),
                "Name", skillLevel.getContentTitle());
        params.put("Dismissed", dismissed);
        track("Skill Level Headline Sent", params, true);
    }

    /** The names events are tracked under, from the habit and ritual event types. */
    public static final class EventNames {
        private EventNames() {
        }

        /**
         * The event name of a habit or ritual event type: its words in title case (HABIT_COMPLETE
         * is "Habit Complete", RITUAL_SKIP "Ritual Skip"); NONE and null have none.
         */
        public static String forHabitEvent(co.sylavik.shared.data.enums.HabitEventType type) {
            if (type == null || type == co.sylavik.shared.data.enums.HabitEventType.NONE) {
                return null;
            }
            StringBuilder name = new StringBuilder();
            for (String word : type.name().split("_")) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(word.charAt(0)).append(word.substring(1).toLowerCase(java.util.Locale.ROOT));
            }
            return name.toString();
        }
    }

    /**
     * A habit's event, under its type's name, with the habit, the screen it happened on, how long
     * it ran since startTimeMillis, the completion count when there is one, and where it was
     * started from (the flags are left out when null).
     */
    public static void trackHabitEvent(String screen, co.sylavik.shared.data.UserHabit userHabit,
                                       co.sylavik.shared.data.enums.HabitEventType type, long startTimeMillis,
                                       java.util.Optional<Integer> completeCount, Boolean fromNotification,
                                       Boolean fromMainList) {
        String eventName = EventNames.forHabitEvent(type);
        if (eventName == null) {
            return;
        }
        EventParams params = new EventParams("Screen", screen, "Id", userHabit.getHabitId(),
                "Name", userHabit.getHabitName());
        if (startTimeMillis > 0) {
            params.put("Duration", System.currentTimeMillis() - startTimeMillis);
        }
        if (completeCount != null && completeCount.isPresent()) {
            params.put("Count", completeCount.get());
        }
        if (fromNotification != null) {
            params.put("FromNotification", fromNotification);
        }
        if (fromMainList != null) {
            params.put("FromMainList", fromMainList);
        }
        track(eventName, params, true);
    }

    /** A ritual's event, under its type's name, with the ritual and the screen it happened on. */
    public static void trackRitualEvent(String screen, Boolean skipped, co.sylavik.shared.data.Ritual ritual,
                                        co.sylavik.shared.data.enums.HabitEventType type) {
        String eventName = EventNames.forHabitEvent(type);
        if (eventName == null) {
            return;
        }
        EventParams params = new EventParams("Screen", screen, "Id", ritual.getId(), "Name", ritual.getName(),
                "Type", String.valueOf(ritual.getType()));
        if (skipped != null) {
            params.put("Skipped", skipped);
        }
        track(eventName, params, true);
    }

    /** A plan event: the plan's type, where it came from, its name and the screen, each when known. */
    public static void trackPlan(co.sylavik.shared.data.enums.CardType planType, String source, String name,
                                 String screen) {
        EventParams params = new EventParams("Type", String.valueOf(planType));
        putIfSet(params, "Source", source);
        putIfSet(params, "Name", name);
        putIfSet(params, "Screen", screen);
        track("Plan Event", params, true);
    }

    /** A card the rule engine posted: its type, id and the link it opens. */
    public static void trackCardReceived(co.sylavik.shared.data.enums.CardType cardType, String id, String url) {
        EventParams params = new EventParams("Type", String.valueOf(cardType));
        putIfSet(params, "Id", id);
        putIfSet(params, "Url", url);
        track("Card Received", params, true);
    }

    private static void putIfSet(EventParams params, String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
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
}
