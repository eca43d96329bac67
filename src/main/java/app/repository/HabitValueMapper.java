/*
 * Maps a SkillGoalHabitAction to its row id value, wherever a Function over actions is expected.
 */
package app.repository;

import java.util.function.Function;
import co.sylavik.shared.data.SkillGoalHabitAction;

public final class HabitValueMapper implements Function {
    @Override
    public final Object apply(Object o) {
        SkillGoalHabitAction action = (SkillGoalHabitAction) o;
        return action.getRowIdValue();
    }
}
