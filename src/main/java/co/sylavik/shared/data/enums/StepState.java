package co.sylavik.shared.data.enums;

/**
 * How an onboarding step ended: not yet (NONE), completed, or skipped. The presenter passes it
 * on when it loads the next step, and OnboardingStateStore stores it per step by name.
 */
public enum StepState {
    NONE,
    COMPLETED,
    SKIPPED
}
