package onboarding;

/**
 * Tells TodayPresenter whether onboarding is still pending; its canExecute() answers with it.
 */
public interface OnboardingGate {
    boolean isPending();
}
