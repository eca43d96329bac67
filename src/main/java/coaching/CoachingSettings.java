package coaching;

/**
 * Built by app.factories.ServiceProviderFactory with the dependencies it keeps.
 */
public class CoachingSettings {
    public final app.language.OnboardingState onboardingState;

    public CoachingSettings(app.language.OnboardingState onboardingState) {
        this.onboardingState = onboardingState;
    }
}
