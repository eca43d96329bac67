package app.analytics2;

import app.analytics.AnalyticsEvent;

import app.task.Task2;

/**
 * A source adds parameters only to events it accepts; events builds those parameters as a task.
 */
public interface EventSource {

    /**
     * Tells whether this source adds parameters to the given event.
     */
    boolean accepts(String name, AnalyticsEvent.EventParams params);

    /**
     * Builds the parameters this source adds to the given event.
     */
    Task2<AnalyticsEvent.EventParams> events(String name);
}
