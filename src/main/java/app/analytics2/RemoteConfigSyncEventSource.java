/*
 * Tags the secondary remote-config sync event with whether onboarding was applied, judged from the
 * stored counter named "Onboarding Applied". The value is worked out synchronously and returned in
 * an already finished task.
 */
package app.analytics2;

import app.analytics.AnalyticsEvent;

import app.counters.EventCounterStorage;

import app.task.Task2;

public final class RemoteConfigSyncEventSource implements EventSource {

    public final EventCounterStorage preferences;

    public RemoteConfigSyncEventSource(EventCounterStorage preferences) {
        this.preferences = preferences;
    }
    @Override
    public boolean accepts(String name, AnalyticsEvent.EventParams params) {

        return name.equals("Onboarding Secondary RC Sync Completed");
    }

    @Override
    public Task2<AnalyticsEvent.EventParams> events(String name) {

        int count = preferences.count("Onboarding Applied");

        final String propertyValue;
        // Any count of at least one means applied: a count of 0 gives "Onboarding Not Applied",
        // while 1 or 5 give "Onboarding Applied".
        if(count < 1){
            propertyValue = "Onboarding Not Applied";
        }else {
            propertyValue = "Onboarding Applied";
        }
        return Task2.forResult(
                new AnalyticsEvent.EventParams("Value", propertyValue)
        );
    }
}
