/*
 * Action with three bodies, chosen by kind. Kind 0 posts a CaseRunnable to the activity's tab
 * container, handing it an InterstitialRunnable for STEP_COMMIT_TO_GOAL_INTERSTITIAL. Kind 1
 * advances the manager to STEP_COMMIT_TO_GOAL directly. Every other kind starts a DispatchCallable
 * for a Today content item through Task2.call.
 */
package app.onboarding;

import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.util.Action;

import content.ContentItem;
import app.runnables.CaseRunnable;
import app.today2.DispatchCallable;
import today.TodayPresenter;
import remoteconfig.OnboardingStep2;
import app.task.Task2;

public final class SwitchRunnable implements Action {

    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke() {
        // Kinds 0 and 1 return from their cases. The switch has no default label, so any other
        // kind falls out of it into the block below.
        switch (kind) {
            case 0: {
                EnergyOnboardingManager energyOnboardingManager = (EnergyOnboardingManager) first;
                MainActivity activity = (MainActivity) second;
                energyOnboardingManager.getClass();
                InterstitialRunnable interstitialRunnable = new InterstitialRunnable(energyOnboardingManager, activity, 1);
                activity.tabNavigator.getContainer().post(new CaseRunnable(3, energyOnboardingManager, activity, interstitialRunnable));
                return;
            }
            case 1: {
                EnergyOnboardingManager energyOnboardingManager = (EnergyOnboardingManager) this.first;
                BaseActivity activity = (BaseActivity) second;
                energyOnboardingManager.advanceStep(OnboardingStep2.STEP_COMMIT_TO_GOAL, activity);
                return;
            }
        }
        // default
        {
            TodayPresenter presenter = (TodayPresenter) this.first;
            ContentItem adaptable = (ContentItem) second;
            presenter.getClass();
            // The returned task is discarded, so invoke() gives no way to observe the dispatch's
            // outcome.
            Task2.call(new DispatchCallable(presenter, adaptable, 1));
        }
    }
}
