package onboarding;

/**
 * A fragment that shows one onboarding step in OnBoardingActivity. By default a step replaces the
 * one before it and ignores the back button.
 */
public interface OnboardingFragment {

    /** Told whether the step lets the user go back. */
    interface BackConfirmation {
        void onResult(boolean canGoBack);
    }

    /** True to put the step on the back stack instead of replacing the current one. */
    default boolean addOnTopOfBackStack() {
        return false;
    }

    default boolean isBackPressEnabled() {
        return false;
    }

    default void confirmBack(BackConfirmation confirmation) {
        confirmation.onResult(true);
    }

    /** Whether the user may close the step (the web-view steps answer by their close button). */
    default boolean isDismissible() {
        return true;
    }

    // Whether the step is shown on its own, outside the onboarding flow, and what it does when
    // its host asks it to close; nothing asks yet (OnboardingGarvoLixFragment answers both).

    default boolean isStandaloneScreen() {
        return false;
    }

    default void onCloseRequested() {
    }

    // Whether the step keeps the host's toolbar; nothing asks yet. The steps that answer it
    // (always false) name it in these four ways.

    default boolean hasToolbar() {
        return true;
    }

    default boolean shouldShowToolbar() {
        return true;
    }

    default boolean keepsToolbar() {
        return true;
    }

    default boolean shouldHideToolbar() {
        return true;
    }
}
