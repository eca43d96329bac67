/*
 * Maps a SkillGoalHabitStat to its current database row id, rendered as a decimal string.
 */
package app.repository;

import app.function.Mapper;
import co.sylavik.shared.data.SkillGoalHabitStat;

public final class SkillGoalIdMapper implements Mapper<SkillGoalHabitStat, String> {
    @Override
    public String apply(SkillGoalHabitStat habitStat) {
        return String.valueOf(habitStat.currentRowId());
    }
}
