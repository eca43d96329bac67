package app.skill;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.enums.GoalState;

/**
 * What a habit completion did to the current skill goal (SkillProgressTracker.computeProgress):
 * the goal, null when the habit counts for none, and its state after the completion.
 */
public final class SkillGoalProgress extends SkillProgressTracker.ProgressResult {
    public final SkillGoal goal;
    public final GoalState state;

    public SkillGoalProgress(SkillGoal goal, GoalState state) {
        this.goal = goal;
        this.state = state;
    }

    @Override
    public SkillGoal getGoal() {
        return goal;
    }

    @Override
    public GoalState getStatus() {
        return state;
    }
}
