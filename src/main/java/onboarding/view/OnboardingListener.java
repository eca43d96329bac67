package onboarding.view;

import app.rules.RecaptchaCallWrapper;

/** The onboarding screen host as MultiTaskHandler's default case drives it: show the next screen, or go back when there is none. */
public interface OnboardingListener {
    void onBackPressed();

    void showScreen(RecaptchaCallWrapper screen);
}
