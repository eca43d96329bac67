package app.onboarding;

import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.util.Action;

/**
 * The user committed at the interstitial: the "journey has begun" dialog is shown, and its button
 * runs the next action.
 */
public final class ResumeRunnable implements Action {
    public final EnergyOnboardingManager manager;
    public final MainActivity activity;
    public final Action next;

    public ResumeRunnable(EnergyOnboardingManager manager, MainActivity activity, Action next) {
        this.manager = manager;
        this.activity = activity;
        this.next = next;
    }

    @Override
    public final void invoke() {
        OnboardingDialogs.showEmbarkDialog(activity, manager.userStorage, manager.picasso, next);
    }
}
