/*
 * Matches any event whose name is in the static set AnalyticsConfig.countedEventNames, and builds
 * its extra parameters by running a DispatchCallable of kind 3, given this source and the event
 * name, as a task.
 */
package app.analytics2;

import app.analytics.AnalyticsConfig;
import app.analytics.AnalyticsEvent;

import app.background2.DispatchCallable;

import app.task.Task2;

public final class ConfigEventSource implements EventSource {

    public final AnalyticsConfig config;

    public ConfigEventSource(AnalyticsConfig config) {
        this.config = config;
    }

    @Override
    public boolean accepts(String name, AnalyticsEvent.EventParams params) {
        // Only the static name set decides the match; the instance config and the params argument
        // are not read here.
        return AnalyticsConfig.countedEventNames.contains(name);
    }

    @Override
    public Task2<AnalyticsEvent.EventParams> events(String name) {

        return Task2.call(new DispatchCallable(3, this, name));
    }
}
