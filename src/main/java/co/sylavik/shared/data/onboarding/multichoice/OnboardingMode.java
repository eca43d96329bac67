package co.sylavik.shared.data.onboarding.multichoice;

/**
 * Whether a multi-choice goal step takes one answer or several (MULTI_CHOICE, the default, needs
 * its call-to-action button).
 */
public enum OnboardingMode {
    SINGLE_CHOICE,
    MULTI_CHOICE
}
