package challenge;

/**
 * The challenge tracker app.ritual4.ChallengeRitualScheduler and JourneyRitualFactory hold (handed in
 * by JourneyRitualFactoryProvider). ChallengeRitualScheduler also calls reset(journeyId) on a journey
 * that came from a challenge; what that reset clears cannot be read off its callers, so it is not
 * written yet.
 */
public class ChallengeTracker {
}
