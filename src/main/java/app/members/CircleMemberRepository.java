package app.members;

/**
 * A type that app.factories.PairSwitchProvider uses; no line of the program calls a member of it yet.
 */
public class CircleMemberRepository {
}
