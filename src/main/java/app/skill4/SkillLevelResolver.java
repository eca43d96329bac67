/*
 * Finds the in-progress skill level that a ritual's habits can advance. The stored string
 * preference selects the in-progress level through GoalRepository. The ritual's user habits are
 * then loaded and narrowed by the context's HabitFilter at the current clock time. Each remaining
 * habit is matched against the goal's habit ids, and per-habit stats are consulted when the goal
 * is not NORMAL.
 */
package app.skill4;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillGoalHabitStat;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.SkillGoalType;

import app.time.AppDateTime;
import app.time.DateUtils;

import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

import app.storage.StringPreference;

import app.repository.GoalRepository;
import app.repository.SkillGoalHabitStatRepository;

import userskill.HabitFilter;
import userskill.UserSkillContext;

public final class SkillLevelResolver {
    public final AppDateTime dateHelper;
    public final SkillGoalHabitStatRepository goalRepository;
    public final StringPreference habitRepository;
    public final GoalRepository skillRepository;
    public final UserSkillContext userSkillContext;

    public SkillLevelResolver(GoalRepository skillRepository, StringPreference habitRepository, SkillGoalHabitStatRepository goalRepository, AppDateTime dateHelper, UserSkillContext userSkillContext) {
        this.skillRepository = skillRepository;
        this.habitRepository = habitRepository;
        this.goalRepository = goalRepository;
        this.dateHelper = dateHelper;
        this.userSkillContext = userSkillContext;
    }

    // Returns the in-progress skill level when one of its goal habits is among the ritual's filtered user habits.
    public final SkillLevel findSkillForCompletion(Ritual ritual) {
        // With no in-progress level there is nothing to match, so null is returned before the
        // ritual is looked at.
        SkillLevel skillLevel = this.skillRepository.findInProgress(this.habitRepository.getValue());
        if (skillLevel == null) {
            return null;
        }
        SkillGoal skillGoal = skillLevel.getSkillGoal();
        // A level without a skill goal throws IllegalStateException rather than returning null.
        if (skillGoal != null) {
            List<String> goalHabits = skillGoal.getHabitIds();
            long ritualId = ritual.getRowIdValue();
            UserSkillContext context = this.userSkillContext;
            List<UserHabit> userHabits = context.userHabitRepository.findAllByRitual(ritualId);
            HabitFilter habitFilter = context.habitFilter;
            // Habits are visited in the order the filter returns them, and the first one that
            // qualifies wins. Habits outside goalHabits are ignored.
            Iterator it = habitFilter.filter(userHabits, habitFilter.clock.now()).iterator();
            while (it.hasNext()) {
                UserHabit userHabit = (UserHabit) it.next();
                String habitId = userHabit.getHabitId();
                if (goalHabits.contains(habitId)) {
                    if (skillGoal.getType() == SkillGoalType.NORMAL) {
                        return skillLevel;
                    }
                    // Other goal types skip a habit whose stat was already done today.
                    SkillGoalHabitStat stat = this.goalRepository.findSkillGoal(habitId, skillGoal.getUid());
                    if (stat == null) {
                        return skillLevel;
                    }
                    // Example: goal habits are [A, B], the filtered habits come as B then A, and
                    // the goal is not NORMAL. If B's stat was last done today the loop moves on,
                    // and if A has no stat the level is returned for A.
                    DateTime lastDone = stat.getLastDone();
                    this.dateHelper.getClass();
                    if (!DateUtils.isToday(lastDone)) {
                        return skillLevel;
                    }
                }
            }
            // Reached when no filtered habit qualifies, which includes an empty habit list.
            return null;
        }
        throw new IllegalStateException("skill level with skill goal required");
    }
}
