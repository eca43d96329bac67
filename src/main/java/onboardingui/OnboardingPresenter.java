package onboardingui;

/**
 * The onboarding presenter (app.factories.ServiceFactory2, case 8); no line of the program calls a
 * member of it yet.
 */
public class OnboardingPresenter {
}
