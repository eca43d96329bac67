package onboarding;

import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;

/**
 * A deferred action of OnBoardingActivity, selected by kind: 0 reports that the opening
 * animation ended, 1 shows the retry screen, 2 loads the onboarding again so that the current
 * (download) step is shown once more.
 */
public final class OnboardingCallback implements OnBoardingActivity.PendingAction {

    public final OnBoardingActivity activity;
    public final int kind;

    public OnboardingCallback(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void show() {
        switch (kind) {
            case 0:
                activity.onInitialAnimationEnded();
                break;
            case 1:
                activity.showRetry();
                break;
            default:
                activity.refreshOnboarding(0, "Show Download");
                break;
        }
    }
}
