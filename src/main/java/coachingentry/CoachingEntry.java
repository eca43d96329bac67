package coachingentry;

/**
 * A video coaching entry, handed as it is to {@link videocoaching.VideoCoachingView#showEntry}.
 */
public class CoachingEntry {
}
