/*
 * Progress data for one skill goal, in one of two shapes. It is either an action with the
 * skillGoalId and progressCount it applies to, or a single GoalProgressDefaultAction used as the
 * fallback. Unlike ChallengeGoal, the default here is one object rather than a keyed map.
 * newInstance sets the fields unchecked, and validate checks the shape.
 */
package co.sylavik.shared.data.skillgoalprogress;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

public class GoalProgressData implements Validatable {
    private GoalProgressAction action;
    private GoalProgressDefaultAction defaultState;
    private int progressCount;
    private String skillGoalId;

    public static GoalProgressData newInstance(String skillGoalId,
                                               int progressCount,
                                               GoalProgressAction action,
                                               GoalProgressDefaultAction defaultState) {
        GoalProgressData goalProgressData = new GoalProgressData();
        goalProgressData.skillGoalId = skillGoalId;
        goalProgressData.progressCount = progressCount;
        goalProgressData.action = action;
        goalProgressData.defaultState = defaultState;
        return goalProgressData;
    }

    public GoalProgressAction getAction() {
        return action;
    }

    public GoalProgressDefaultAction getDefaultState() {
        return defaultState;
    }

    public int getProgressCount() {
        return progressCount;
    }

    public String getSkillGoalId() {
        return skillGoalId;
    }

    public boolean isDefaultState() {
        return defaultState != null;
    }

    @Override
    public void validate() throws RuntimeException {
        // The condition holds only when exactly one of action and defaultState is non-null.
        b2_2.K(action != null ^ defaultState != null, "one of: `action` & `defaultState` must be null");
        // skillGoalId and progressCount are checked only for the action shape; a default-state
        // entry is not checked for its id or count.
        if (action != null) {
            b2_2.x(b2_2.t0(skillGoalId), "skillGoalId shouldn't be null when defaultState is null");
            b2_2.K(progressCount != 0, "progressCount shouldn't be equal to 0 when defaultState is null");
        }
    }
}
