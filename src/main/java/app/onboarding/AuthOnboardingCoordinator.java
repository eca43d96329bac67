/*
 * Holds an Android context, the onboarding state and the auth manager, each private and final, set
 * once by its only constructor.
 */
package app.onboarding;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class AuthOnboardingCoordinator {
    private final android.content.Context context;
    private final app.language.OnboardingState onboardingState;
    private final app.auth.AuthManager authManager;

    /**
     * The arguments are stored as given, with no null checks.
     */
    public AuthOnboardingCoordinator(android.content.Context context, app.language.OnboardingState onboardingState, app.auth.AuthManager authManager) {
        this.context = context;
        this.onboardingState = onboardingState;
        this.authManager = authManager;
    }
}
