package app.runnables;

import app.async.TaskContinuation3;
import app.onboarding.CommitGoalTask;
import app.onboarding.EnergyOnboardingManager;
import app.task.Task2;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.util.Action;
import remoteconfig.OnboardingStep2;

/**
 * An onboarding step's work posted to the main thread, so it runs on a later pass of the main
 * loop. Kind 3 finishes a step (the given action moves past it) and runs the hooks of the step
 * after it; kind 5 is the simple commit-to-goal step: the first skill of the journey is loaded
 * in the background and the commit dialog shown, either answer moving past the step.
 */
public final class CaseRunnable implements Runnable {
    public final int kind;
    public final EnergyOnboardingManager manager;
    public final MainActivity activity;
    public final Object argument;

    public CaseRunnable(int kind, EnergyOnboardingManager manager, MainActivity activity, Object argument) {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                Action finishStep = (Action) argument;
                finishStep.invoke();
                manager.onResume(activity);
                return;
            }
            case 5: {
                BaseActivity screen = (BaseActivity) argument;
                Action commitSimple = () -> {
                    manager.advanceStep(OnboardingStep2.STEP_COMMIT_TO_GOAL_SIMPLE, screen);
                    manager.onResume(screen);
                };
                Task2.forResult(null)
                        .continueWith(new TaskContinuation3(manager, 2), Task2.BACKGROUND_EXECUTOR)
                        .onSuccess(new CommitGoalTask(manager, screen, activity, commitSimple, commitSimple, 0), Task2.UI_THREAD_EXECUTOR, null);
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
