package app.feature;

import app.analytics.AnalyticsTracker;
import app.common.HabitIcons;
import app.storage.DayEndPreference;
import app.streak3.StreakSourceHolder;

import co.sylavik.shared.config.Feature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureGateFactory implements Factory {
    public final int caseId;
    public final Provider dependency;

    public FeatureGateFactory(Provider provider, int i) {
        this.caseId = i;
        this.dependency = provider;
    }

    @Override
    public final Object get() {
        // If the provider's value does not match the type the caseId expects, the cast throws
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                return new TodoHabitsGate(
                        (Feature) this.dependency.get());
            case 1:
                return new StreakSourceHolder(
                        (AnalyticsTracker) this.dependency.get());
            default:
                return new HabitIcons(
                        (DayEndPreference) this.dependency.get());
        }
    }
}
