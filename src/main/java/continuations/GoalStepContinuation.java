package continuations;

import app.onboarding.EnergyOnboardingManager;
import app.onboarding.FeedbackListener;
import app.onboarding.OnboardingDialogs;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.util.Action;
import remoteconfig.OnboardingStep2;
import tasks.ValueHolder;

/**
 * Runs on the main thread once the goal and its reminder time are loaded into the holders. Kind 1
 * (the complete-habit step on the main screen): the tip points at the goal's ritual card; when the
 * ritual has no reminder today, the reminder dialog comes first. Without a goal there is nothing
 * to point at, so the step is passed and the next one's hooks run.
 */
public final class GoalStepContinuation implements Continuation2 {
    public final int kind;
    public final EnergyOnboardingManager manager;
    public final ValueHolder goalHolder;
    public final MainActivity activity;
    public final ValueHolder reminderTimeHolder;

    public GoalStepContinuation(EnergyOnboardingManager manager, ValueHolder goalHolder, MainActivity activity, ValueHolder reminderTimeHolder, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.goalHolder = goalHolder;
        this.activity = activity;
        this.reminderTimeHolder = reminderTimeHolder;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (kind) {
            case 1: {
                if (activity.isFinishing()) {
                    return null;
                }
                SkillGoal goal = (SkillGoal) goalHolder.get();
                if (goal == null) {
                    manager.advanceStep(OnboardingStep2.STEP_COMPLETE_HABIT, activity);
                    manager.onResume(activity);
                    return null;
                }
                Action showRitualTip = () -> OnboardingDialogs.showRitualTip(activity,
                        activity.getString(R.string.onboarding_tip_tap_ritual), manager.properties,
                        manager.userStorage, goal, new FeedbackListener(manager));
                if (reminderTimeHolder.get() == null) {
                    manager.showReminderDialog(activity, showRitualTip);
                } else {
                    showRitualTip.invoke();
                }
                return null;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
