/*
 * Adds the local hour to three events: two onboarding steps and app open. The names are
 * null-checked and gathered into a static collection once, when the class loads. The accepts
 * method only tests membership in that collection, and events answers at once with a finished task
 * holding a LocalHour parameter read from the clock.
 */
package app.analytics2;

import app.analytics.AnalyticsEvent;

import app.task.Task2;

import app.time.Clock;

import app.collect.ArrayChecks;

import com.google.common.collect.j0_2;

public final class OnboardingEventSource implements EventSource {
    public static final j0_2<String> ONBOARDING_EVENT_NAMES;
    public final Clock clock;

    static {
        Object[] eventNames = {"Start Onboarding", "Onboarding Complete", "App Open"};
        ArrayChecks.checkElementsNotNull(eventNames);
        ONBOARDING_EVENT_NAMES = j0_2.s(3, eventNames);
    }

    public OnboardingEventSource(Clock clock) {
        this.clock = clock;
    }

    @Override
    public boolean accepts(String name, AnalyticsEvent.EventParams params) {
        return ONBOARDING_EVENT_NAMES.contains(name);
    }

    @Override
    public Task2<AnalyticsEvent.EventParams> events(String name) {

        // The hour of day from clock.now() goes in as is; for example, an event at 9:30 pm gets
        // LocalHour 21.
        return Task2.forResult(
                new AnalyticsEvent.EventParams("LocalHour", clock.now().hourOfDay().get())
        );
    }
}
