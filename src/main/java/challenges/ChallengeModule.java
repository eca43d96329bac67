package challenges;

/**
 * A type that app.injection.ActivityComponentImpl (challengeModule) binds; no line of the program calls a member of it yet.
 */
public class ChallengeModule {
}

