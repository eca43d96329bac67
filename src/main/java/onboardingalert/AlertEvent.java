package onboardingalert;

/**
 * Events an onboarding alert emits to its screen.
 */
public interface AlertEvent {
    enum Action implements AlertEvent {
        DISMISS
    }
}
