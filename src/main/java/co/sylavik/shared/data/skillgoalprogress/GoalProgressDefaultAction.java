/*
 * Wraps the single GoalProgressAction used as a goal's fallback; ChallengeGoal's map and
 * GoalProgressData both refer to it.
 */
package co.sylavik.shared.data.skillgoalprogress;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

public class GoalProgressDefaultAction implements Validatable {
    private GoalProgressAction action;

    public static GoalProgressDefaultAction newInstance(GoalProgressAction action) {
        GoalProgressDefaultAction goalProgressDefaultAction = new GoalProgressDefaultAction();
        goalProgressDefaultAction.action = action;
        return goalProgressDefaultAction;
    }

    public GoalProgressAction getAction() {
        return action;
    }

    @Override
    public void validate() throws RuntimeException {
        // Only the reference is checked; the wrapped action's own validate is not called here.
        b2_2.D(action, "expected a non-null reference for %s", "action");
    }
}
