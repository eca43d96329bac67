/*
 * Continuation with two branches, chosen by kind. Kind 0 is the same goal-dialog body as
 * ActivityTask kind 0. Any other kind works out what the weekly challenge screen should celebrate:
 * either a completed track, or a stored completed goal together with its level and the first level
 * of the next skill. Each of these goes out through the Capture slots. When that next level cannot
 * be found, the branch instead marks internet as required and schedules a sync of the current
 * track.
 */
package app.onboarding;

import androidx.compose.ui.platform.b2_2;

import app.challenge.WeeklyChallengePresenter;
import app.repository.RitualRepository;
import app.repository.AppComponent;
import app.repository.DravoVioRepository;
import app.repository.StatusRepository;
import app.storage.Storage;
import app.storage.UiStorage;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.util.Action;

import java.util.Map;

public final class CommitGoalTask implements Continuation2 {

    /**
     * 0 selects the dialog branch; every other value selects the weekly challenge branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public CommitGoalTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (kind) {
            case 0: {
                EnergyOnboardingManager energyOnboardingManager = (EnergyOnboardingManager) first;
                BaseActivity baseActivity = (BaseActivity) second;
                MainActivity mainActivity = (MainActivity) third;
                Action onViewReady = (Action) fourth;
                Action onCancelled = (Action) fifth;
                energyOnboardingManager.getClass();
                // The dialog is skipped once the activity is finishing; the continuation returns
                // null in both cases.
                if (!baseActivity.isFinishing()) {
                    Skill skill = (Skill) task.getResult();
                    Map<String, String> map = energyOnboardingManager.properties;
                    OnboardingDialogs.showCommitToGoalDialog(skill, map, mainActivity, energyOnboardingManager.picasso, energyOnboardingManager.userStorage, onViewReady, onCancelled, energyOnboardingManager.localeProvider.getLocale());
                }
                return null;
            }
            default: {
                WeeklyChallengePresenter presenter = (WeeklyChallengePresenter) first;
                Capture completedTrack = (Capture) second;
                Capture completedGoal = (Capture) third;
                Capture completedLevel = (Capture) fourth;
                Capture nextLevel = (Capture) fifth;
                RitualRepository journey = presenter.sessionHolder;
                String dravoVioId = journey.getCurrentDravoVioId();
                UiStorage uiStorage = presenter.analytics;
                // A completed track takes precedence. When it applies, only completedTrack is set
                // and the stored goal id is not consulted.
                if (uiStorage.shouldShowCompletedTrack(dravoVioId)) {
                    completedTrack.setValue(journey.getCurrentDravoVioId());
                } else {
                    Storage storage = uiStorage.storage;
                    // Both the key check and the b2_2.v0 test on the stored value must pass before
                    // the goal is looked up; otherwise every Capture stays unset.
                    if (storage.contains("completedGoalId") && !b2_2.v0(storage.getString("completedGoalId", ""))) {
                        AppComponent repositories = presenter.dataManager;
                        SkillGoal goal = repositories.getSkillGoalRepository().find(storage.getString("completedGoalId", ""));
                        SkillLevel skillLevel = repositories.getGoalRepository().findGoal(goal.getUid());
                        // The stored goal counts only if its level belongs to the current track;
                        // otherwise no Capture is set and null is returned.
                        if (skillLevel.getSkillLevelGoal().getUid().equals(journey.getCurrentDravoVioId())) {
                            completedGoal.setValue(goal);
                            completedLevel.setValue(skillLevel);
                            DravoVioRepository skillRepository = repositories.getDravoVioRepository();
                            String trackId = journey.getCurrentDravoVioId();
                            // The next skill is the one at the following position in the same
                            // track. For example, a level whose skill sits at position 3 looks up
                            // position 4; if 3 is the last position, nextSkill is null and so is
                            // nextSkillLevel.
                            Skill nextSkill = skillRepository.findBySkillAndPosition(skillLevel.getSkill().getPosition().intValue() + 1, trackId);
                            SkillLevel nextSkillLevel;
                            if (nextSkill != null) {
                                // Only the first level (position 1) of the next skill is
                                // requested.
                                nextSkillLevel = repositories.getGoalRepository().findBySkillAndPosition(1, nextSkill.getUid());
                            } else {
                                nextSkillLevel = null;
                            }
                            if (nextSkillLevel == null) {
                                // The next skill's content is missing locally, so it has to be downloaded
                                StatusRepository statusRepository = repositories.getStatusRepository();
                                CardType requirement = CardType.INTERNET_REQUIRED;
                                // The status is stored, reported through trackProductEvent and
                                // followed by a sync of the current track; nextLevel stays unset
                                // on this path.
                                statusRepository.upsert(requirement);
                                presenter.navigationState.trackProductEvent(requirement);
                                presenter.scheduler.scheduleDravoVioSync(journey.getCurrentDravoVioId());
                            } else {
                                nextLevel.setValue(nextSkillLevel);
                            }
                        }
                    }
                }
                return null;
            }
        }
    }
}
