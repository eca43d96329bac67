package tracking;

import challenge.ChallengeTracker;

import dagger.internal.Factory;

/**
 * Gives the challenge tracker app.ritual4.JourneyRitualFactoryProvider hands to each
 * JourneyRitualFactory: a new tracker on each get().
 */
public final class ChallengeTrackerFactory implements Factory<ChallengeTracker> {

    @Override
    public ChallengeTracker get() {
        return new ChallengeTracker();
    }
}
