/*
 * Keeps an onboarding state and locale settings, both given at construction and exposed as final
 * public fields; the class has no behaviour of its own.
 */
package app.onboarding;

/**
 * Built by app.factories.PairSwitchProvider with the dependencies it keeps.
 */
public class OnboardingLanguageProvider {
    public final app.language.OnboardingState onboardingState;
    public final app.locale.LocaleSettings localeSettings;

    public OnboardingLanguageProvider(app.language.OnboardingState onboardingState, app.locale.LocaleSettings localeSettings) {
        this.onboardingState = onboardingState;
        this.localeSettings = localeSettings;
    }
}
