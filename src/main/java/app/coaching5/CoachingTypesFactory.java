/*
 * Dagger factory that builds a fresh CoachingTypes on every get() from the listener and session
 * factory its two providers supply.
 */
package app.coaching5;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoachingTypesFactory implements Factory<CoachingTypes> {

    public final Provider<CoachingTypes.CoachingTypeListener> listenerProvider;
    public final Provider<DailyCoachingSessionFactory> dailyCoachingSessionFactoryProvider;

    public CoachingTypesFactory(Provider<CoachingTypes.CoachingTypeListener> listenerProvider, Provider<DailyCoachingSessionFactory> dailyCoachingSessionFactoryProvider) {
        this.listenerProvider = listenerProvider;
        this.dailyCoachingSessionFactoryProvider = dailyCoachingSessionFactoryProvider;
    }

    @Override
    public CoachingTypes get() {
        // Both providers are asked on each call, and CoachingTypes reads the feature flags in its
        // constructor, so each get() reflects the flags at that moment.
        CoachingTypes.CoachingTypeListener listener = listenerProvider.get();
        DailyCoachingSessionFactory dailyCoachingSessionFactory = dailyCoachingSessionFactoryProvider.get();

        return new CoachingTypes(listener, dailyCoachingSessionFactory);
    }
}
