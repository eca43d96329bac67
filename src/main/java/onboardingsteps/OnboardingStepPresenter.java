package onboardingsteps;

/**
 * A type that app.injection.ActivityComponentImpl (onboardingStepPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class OnboardingStepPresenter {
}

