package app.onboarding;

import app.repository.AppComponent;
import app.task.Task2;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.util.Action;

/**
 * The user is not ready to commit: the journey's first skill level opens (request code 5, whose
 * result tells whether the level was completed), and the commit dialog comes back when the user
 * returns. With no such level the commit action runs instead.
 */
public final class SkillLevelRunnable implements Action {
    public final EnergyOnboardingManager manager;
    public final MainActivity activity;
    public final Action commit;

    public SkillLevelRunnable(EnergyOnboardingManager manager, MainActivity activity, Action commit) {
        this.manager = manager;
        this.activity = activity;
        this.commit = commit;
    }

    @Override
    public final void invoke() {
        Task2.callInBackground(() -> {
            AppComponent repository = manager.appComponent;
            Dravovio journey = repository.getChallengeRepository().find(manager.journeyId);
            Skill skill = journey == null ? null : repository.getDravoVioRepository().findBySkillAndPosition(1, journey.getUid());
            return skill == null ? null : repository.getGoalRepository().findBySkillAndPosition(1, skill.getUid());
        }).continueWith(task -> {
            SkillLevel skillLevel = task.isFaulted() ? null : task.getResult();
            if (task.isFaulted() || skillLevel == null) {
                commit.invoke();
            } else if (!activity.isFinishing()) {
                activity.startActivityForResult(SkillLevelActivity.createIntent(activity, skillLevel), 5);
            }
            return null;
        }, Task2.UI_THREAD_EXECUTOR);
    }
}
