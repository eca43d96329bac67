package app.editorial2;

/**
 * A type that app.remoteconfig.SwitchFunction uses; no line of the program calls a member of it yet.
 */
public class ChallengeNotifier {
}
