package app.onboarding2;

/**
 * A type that app.injection.ActivityComponentImpl (onboardingDependencyFactory) binds; no line of the program calls a member of it yet.
 */
public class OnboardingDependencyFactory {
}

