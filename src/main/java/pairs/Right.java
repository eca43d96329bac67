package pairs;

/**
 * The right-hand element type that editorial3.ChallengeIndex's four-part constructor takes for its
 * config list slots. No line of the program reads a member of it.
 */
public final class Right {
}
