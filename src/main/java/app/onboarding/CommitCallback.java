package app.onboarding;

import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.util.Action;

/**
 * The user committed to the goal: the given action moves past the commit-to-goal step, and the
 * hooks of the next step run on the screen at once.
 */
public final class CommitCallback implements Action {
    public final EnergyOnboardingManager manager;
    public final MainActivity activity;
    public final BaseActivity screen;
    public final Action advanceStep;

    public CommitCallback(EnergyOnboardingManager manager, MainActivity activity, BaseActivity screen, Action advanceStep) {
        this.manager = manager;
        this.activity = activity;
        this.screen = screen;
        this.advanceStep = advanceStep;
    }

    @Override
    public final void invoke() {
        advanceStep.invoke();
        manager.onResume(screen);
    }
}
