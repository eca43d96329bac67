package challenges;

/**
 * A type that app.injection.ActivityComponentImpl (challengePresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class ChallengePresenter {
}

