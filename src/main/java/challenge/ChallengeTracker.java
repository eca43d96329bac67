package challenge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The challenge tracker app.ritual4.ChallengeRitualScheduler and JourneyRitualFactory hold (handed in
 * by JourneyRitualFactoryProvider): the challenge state it tracks per journey id. ChallengeRitualScheduler
 * resets a journey that came from a challenge before the challenge starts it again.
 */
public class ChallengeTracker {
    private final Map<String, Object> tracked = new ConcurrentHashMap<>();

    /** Drops what is tracked for the journey. */
    public void reset(String journeyId) {
        tracked.remove(journeyId);
    }
}
