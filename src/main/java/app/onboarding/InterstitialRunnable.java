/*
 * Action that moves the onboarding manager past one commit-to-goal interstitial step for the given
 * activity. Kind 0 advances STEP_COMMIT_TO_GOAL_SIMPLE_INTERSTITIAL; any other kind advances
 * STEP_COMMIT_TO_GOAL_INTERSTITIAL.
 */
package app.onboarding;

import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.util.Action;
import remoteconfig.OnboardingStep2;

public final class InterstitialRunnable implements Action {

    public final int kind;
    public final EnergyOnboardingManager owner;
    public final MainActivity activity;

    public InterstitialRunnable(EnergyOnboardingManager owner, MainActivity activity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            case 0:
                owner.advanceStep(OnboardingStep2.STEP_COMMIT_TO_GOAL_SIMPLE_INTERSTITIAL, activity);
                break;
            // SwitchRunnable kind 0 constructs this class with kind 1, which lands here.
            default:
                owner.advanceStep(OnboardingStep2.STEP_COMMIT_TO_GOAL_INTERSTITIAL, activity);
                break;
        }
    }
}
