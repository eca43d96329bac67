package app.repository;

import app.functions.MapFunction;
import co.sylavik.shared.data.SkillGoalHabitAction;

/**
 * Maps each SkillGoalHabitAction to its row id. Any other input throws ClassCastException.
 */
public final class HabitValueMapper implements MapFunction {
    @Override
    public final Object apply(Object o) {
        SkillGoalHabitAction action = (SkillGoalHabitAction) o;
        return action.getRowIdValue();
    }
}
