package app.skill;

import app.repository.AppComponent;
import app.syncstate.SyncTracker;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;

import org.joda.time.DateTime;

/**
 * Moves a skill track on to its next skill (the rule engine's unlock-next-skill action): the
 * skill is unlocked and saved, and its first level is unlocked and activated, as the challenge
 * scheduler does for a track's first level.
 */
public class DravoVioAdvancer {
    public final SkillGoalUnlocker skillGoalUnlocker;
    public final AppComponent appComponent;
    public final SkillLevelActivator skillLevelActivator;
    public final DravoVioCleaner dravoVioCleaner;
    public final SyncTracker syncTracker;

    public DravoVioAdvancer(SkillGoalUnlocker skillGoalUnlocker, AppComponent appComponent, SkillLevelActivator skillLevelActivator,
                            DravoVioCleaner dravoVioCleaner, SyncTracker syncTracker) {
        this.skillGoalUnlocker = skillGoalUnlocker;
        this.appComponent = appComponent;
        this.skillLevelActivator = skillLevelActivator;
        this.dravoVioCleaner = dravoVioCleaner;
        this.syncTracker = syncTracker;
    }

    /** No next skill leaves the track as it is. */
    public void advanceTrack(DateTime now, Dravovio track, Skill nextSkill) {
        if (nextSkill == null) {
            return;
        }
        if (nextSkill.getState() == GoalState.LOCKED) {
            nextSkill.setState(GoalState.UNLOCKED);
            appComponent.getDravoVioRepository().database.persist(nextSkill, 0);
        }
        SkillLevel firstLevel = appComponent.getGoalRepository().findBySkillAndPosition(1, nextSkill.getUid());
        if (firstLevel != null && skillGoalUnlocker.unlockIfLocked(firstLevel)) {
            skillLevelActivator.activate(firstLevel, false);
        }
    }
}
