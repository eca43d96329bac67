package onboardingtracking;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class OnboardingTracker {
    private final Object userStorage;
    private final Object auth;

    public OnboardingTracker(Object userStorage, Object auth) {
        this.userStorage = userStorage;
        this.auth = auth;
    }
}

