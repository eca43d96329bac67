package onboarding;

/**
 * A type that app.injection.ActivityComponentImpl (onboardingFlowProvider) binds; no line of the program calls a member of it yet.
 */
public class OnboardingFlow {
}

