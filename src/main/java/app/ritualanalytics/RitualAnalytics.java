/*
 * Sends ritual analytics through the given tracker: logRitualOpened records the ritual's row id
 * and name, and logRitualProperties also records its type and alarm type. currentRitual is only
 * stored by its setter, and both log methods use the ritual passed to them.
 */
package app.ritualanalytics;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import co.sylavik.shared.data.Ritual;

/**
 * Tracks the ritual being played (app.inappmessage.UseCaseTask 5: the ritual opened for playing
 * and its properties).
 */
public class RitualAnalytics {
    public final AnalyticsTracker tracker;
    public Ritual currentRitual;

    public RitualAnalytics(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void setCurrentRitual(Ritual ritual) {
        this.currentRitual = ritual;
    }

    public void logRitualOpened(Ritual ritual) {
        tracker.trackEventWithProperties("Ritual Opened",
                new AnalyticsEvent.EventParams("Id", ritual.getRowIdValue(), "Name", ritual.getName()));
    }

    public void logRitualProperties(Ritual ritual) {
        // The ritual must not be null, because its getters run before the event is built; Id and
        // Name use the same keys as Ritual Opened.
        tracker.trackEventWithProperties("Ritual Properties",
                new AnalyticsEvent.EventParams("Id", ritual.getRowIdValue(), "Name", ritual.getName(),
                        "Type", ritual.getType(), "AlarmType", ritual.getAlarmType()));
    }
}
