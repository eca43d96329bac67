package onboarding;

/**
 * A type that app.injection.ActivityComponentImpl (onboardingFlowPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class OnboardingFlowPresenter {
}

