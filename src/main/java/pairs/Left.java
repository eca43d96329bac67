package pairs;

/**
 * The left-hand element type that editorial3.ChallengeIndex's four-part constructor takes for its
 * status and rank slots. No line of the program reads a member of it.
 */
public final class Left {
}
