package app.skill;

import app.repository.AppComponent;

import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;

/**
 * Drops the skill goal the user had in progress, when the user starts another goal or the rule
 * engine moves the track on: the level goes back to UNLOCKED and loses its start date.
 */
public final class SkillGoalDropper {
    public final AppComponent appComponent;

    public SkillGoalDropper(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public final void dropGoal(SkillLevel skillLevel) {
        if (skillLevel.getState() != GoalState.IN_PROGRESS) {
            return;
        }
        skillLevel.setState(GoalState.UNLOCKED);
        skillLevel.setSkillGoalStartDate(null);
        appComponent.getGoalRepository().isStored(skillLevel);
    }

    public final void trackSkillLevelStarted(SkillLevel skillLevel) {
        dropGoal(skillLevel);
    }
}
