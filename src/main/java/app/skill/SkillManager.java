/*
 * Moves a skill track forward. For a track that is not completed, it opens each locked skill that
 * directly follows a completed one, together with that skill's first level. For a completed track,
 * it opens the remaining locked levels of the track's completed skills. SkillUnlockLimiter limits
 * unlocks only on the user's selected track, where SkillLevelActivator and UserStorage also take
 * the newly opened first level. SkillUnlockConsumer reads this manager's public fields back when
 * it walks the levels.
 */
package app.skill;

import app.ui.today.DispatchConsumer;
import app.android.SwitchPredicate;
import app.repository.AppComponent;
import app.repository.DravoVioRepository;
import app.repository.RitualRepository;
import app.storage.UserStorage;
import app.time.Clock;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalState;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the states of a skill track's skills and skill levels consistent with each other.
 */
public final class SkillManager {
    public final RitualRepository ritualRepository;
    public final AppComponent appComponent;
    public final UserStorage userStorage;
    public final SkillUnlockRecorder unlocker;
    public final SkillUnlockLimiter policy;
    public final SkillLevelActivator skillLevelActivator;
    public final Clock clock;
    public final SkillGoalUnlocker skillGoalUnlocker;


    public SkillManager(RitualRepository ritualRepository, AppComponent appComponent, UserStorage userStorage, SkillUnlockRecorder unlocker, Clock clock, SkillUnlockLimiter policy, SkillLevelActivator skillLevelActivator, SkillGoalUnlocker skillGoalUnlocker) {
        this.ritualRepository = ritualRepository;
        this.appComponent = appComponent;
        this.userStorage = userStorage;
        this.unlocker = unlocker;
        this.clock = clock;
        this.policy = policy;
        this.skillLevelActivator = skillLevelActivator;
        this.skillGoalUnlocker = skillGoalUnlocker;
    }

    /**
     * For a completed skill track, unlocks the locked levels of its completed skills.
     * Otherwise unlocks each locked skill that follows a completed one, together with its first level.
     * For the currently selected skill track this stops as soon as the unlock limit is reached.
     */
    public void refreshSkill(String skillId) {
        // An unknown track id ends the call without changing anything.
        Dravovio dravoVio = appComponent.getChallengeRepository().find(skillId);
        if (dravoVio == null) {return;}

        // Only the track the user has selected is checked against the unlock limit and gets its
        // first level activated. Skills on other tracks open with no limit check.
        String currentUserSelectedSkillId = ritualRepository.getCurrentDravoVioId();
        boolean isCurrentSkill = skillId.equals(currentUserSelectedSkillId);

        if (!dravoVio.isCompleted()) {
            ArrayList<Skill> listSkills =  appComponent.getDravoVioRepository().listBySkill(dravoVio.getUid());
            // Only a locked skill whose predecessor is COMPLETED is opened, and an opened skill
            // becomes UNLOCKED, not COMPLETED, so one call advances each chain by one step.
            // Example: states [COMPLETED, LOCKED, LOCKED] open only the second skill.
            for (int i = listSkills.size() - 1; i >= 0; i--) {
                Skill skill = listSkills.get(i);
                if (skill.getState() == GoalState.LOCKED) {
                    int previousIndex = i - 1;
                    if (previousIndex >= 0) {
                        Skill previousSkill = listSkills.get(previousIndex);
                        if (previousSkill.getState() == GoalState.COMPLETED) {
                            if (isCurrentSkill) {
                                // The walk runs from the end of the list, so returning here also
                                // leaves every earlier skill in the list unopened for this call.
                                if (!policy.canUnlockToday()) {
                                    //abort
                                    return;
                                }
                            }
                            unlocker.unlock(skill);

                            // unlock first quiz from this skill
                            SkillLevel firstQuiz = appComponent.getGoalRepository().findBySkillAndPosition(1, skill.getUid());
                            firstQuiz.setState(GoalState.UNLOCKED);
                            appComponent.getGoalRepository().database.J(firstQuiz, 0);

                            // On the selected track the level is activated and remembered as the
                            // last unlocked one. On any other track its headline is marked
                            // dismissed and sent now, and the level is passed to the database call
                            // again after those two changes.
                            if (isCurrentSkill) {
                                skillLevelActivator.activate(firstQuiz, false);
                                userStorage.setLastUnlockedSkill(firstQuiz);
                            } else {
                                firstQuiz.setHeadLineDismissed(true);
                                firstQuiz.setHeadLineSentAt(clock.now());
                                appComponent.getGoalRepository().database.J(firstQuiz, 0);
                            }
                        }
                    }
                }
            }
        } else {
            // The skills of a completed track first go through the predicate and consumer built
            // with selectors 11 and 10, before the completed skills are queried.
            appComponent.getDravoVioRepository()
                    .listBySkill(dravoVio.getUid())
                    .stream()
                    .filter(new SwitchPredicate(11))
                    .forEach(new DispatchConsumer(this, 10));

            // unlock the locked levels of every completed skill
            DravoVioRepository skillRepository = appComponent.getDravoVioRepository();
            String trackUid = dravoVio.getUid();
            // The query matches both this track's uid and the COMPLETED state. With selector 0 the
            // consumer treats each result as a Skill.
            md0.b0_2 completedQuery = new md0.b0_2(Skill.PROPERTIES);
            completedQuery.k(Skill.DRAVOVIO_ID.i(trackUid)
                    .c(Skill.STATE.i(GoalState.COMPLETED)));
            List<Skill> completedSkills = skillRepository.readSkillTracks(skillRepository.database.K(Skill.class, completedQuery));
            completedSkills.forEach(new SkillUnlockConsumer(this, 0));
        }
    }
}
