package modules;

/**
 * A type that app.injection.ActivityComponentImpl (challengeListModule) binds; no line of the program calls a member of it yet.
 */
public class ChallengeListModule {
}

