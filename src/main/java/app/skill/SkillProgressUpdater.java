package app.skill;

import app.repository.GoalRepository;

import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;

import org.joda.time.DateTime;

/**
 * Puts the skill level the user works on in progress. Its callers name the one step after what
 * they do with it: a ritual scheduled for a goal, a level opened or read.
 */
public final class SkillProgressUpdater {
    public final GoalRepository goalRepository;
    public final SkillLevelActivator activator;

    public SkillProgressUpdater(GoalRepository goalRepository, SkillLevelActivator activator) {
        this.goalRepository = goalRepository;
        this.activator = activator;
    }

    /**
     * An unlocked level becomes IN_PROGRESS and its headline is dismissed, since the user is on it;
     * a locked, in-progress or completed level is left as it is.
     */
    public final void setInProgress(SkillLevel skillLevel) {
        if (skillLevel == null || skillLevel.getState() != GoalState.UNLOCKED) {
            return;
        }
        skillLevel.setState(GoalState.IN_PROGRESS);
        activator.activate(skillLevel, true);
    }

    /**
     * Starts the level's goal (the rule engine's startGoal): the goal's start date is set before
     * setInProgress, so the level is saved with it. The deadline is taken as startGoal hands it
     * (none); nothing here reads it.
     */
    public final void schedule(SkillLevel skillLevel, DateTime startDate, DateTime deadline) {
        skillLevel.setSkillGoalStartDate(startDate);
        setInProgress(skillLevel);
    }

    public final void update(SkillLevel skillLevel) {
        setInProgress(skillLevel);
    }

    public final void track(SkillLevel skillLevel) {
        setInProgress(skillLevel);
    }

    public final void record(SkillLevel skillLevel) {
        setInProgress(skillLevel);
    }
}
