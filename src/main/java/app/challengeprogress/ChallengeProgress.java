package app.challengeprogress;

/**
 * A type that app.factories2.DispatchCallable uses; no line of the program calls a member of it yet.
 */
public class ChallengeProgress {
}
