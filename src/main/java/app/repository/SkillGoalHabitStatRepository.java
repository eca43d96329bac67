/*
 * Derives skill-goal progress from the per-habit stat rows stored for a goal. findHabitStats loads
 * every stat row for a goal id and attaches the goal as a transitory "skillgoal" value. The other
 * methods build on findHabitStats and re-query the database on each call, with nothing cached.
 * countCompletedDays takes the smallest completion count across the goal's habits, capped at the
 * goal's value. getStreakStartDate and getDayStatuses turn that count into a start date and a
 * per-day status list.
 */
package app.repository;

import app.database.AppDatabase;
import md0.EntryColumns;
import md0.b0_2;
import app.skill.SkillLevelStreakCalculator;
import app.time.AppDateTime;
import app.time.Clock2;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillGoalHabitStat;
import co.sylavik.shared.data.enums.ItemKind;

import com.yahoo.squidb.data.SquidCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public final class SkillGoalHabitStatRepository {
    public final AppDatabase database;
    public final SkillGoalRepository skillGoalRepository;

    public SkillGoalHabitStatRepository(AppDatabase database, SkillGoalRepository skillGoalRepository) {
        this.database = database;
        this.skillGoalRepository = skillGoalRepository;
    }


    public SkillGoalHabitStat findSkillGoal(String habitId, String skillGoalId) {
        // Returns the single stat matching both the goal id and the habit id. The empty column
        // array is passed to the database's lookup as given.
        return database.p(SkillGoalHabitStat.class,
                SkillGoalHabitStat.skillGoalId.eq(skillGoalId).and(SkillGoalHabitStat.habitId.eq(habitId)), new EntryColumns[0]);
    }

    public ArrayList<SkillGoalHabitStat> findHabitStats(String skillGoalId) {
        b0_2 queryBuilder = new b0_2(SkillGoalHabitStat.columns);
        queryBuilder.where(SkillGoalHabitStat.skillGoalId.eq(skillGoalId));
        SquidCursor<SkillGoalHabitStat> cursor = database.K(SkillGoalHabitStat.class,
                queryBuilder);
        ArrayList<SkillGoalHabitStat> arrayList = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                SkillGoalHabitStat model = new SkillGoalHabitStat();
                model.readPropertiesFromCursor(cursor);
                if (model.get(SkillGoalHabitStat.skillGoalId) != null) {
                    // The goal is looked up through SkillGoalRepository and stored on the model
                    // without becoming a persisted column.
                    model.putTransitory("skillgoal", skillGoalRepository.find(model.get(SkillGoalHabitStat.skillGoalId)));
                }
                arrayList.add(model);
            }
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            cursor.close();
        }
        return arrayList;
    }

    public DateTime getStreakStartDate(SkillGoal skillGoal) {
        DateTime lastCompletedDate = getLastCompletedDate(skillGoal);
        // Example: if the last completion is on day 10 and 3 days are complete, the start is day
        // 10 minus 2, which is day 8. countCompletedDays runs its query twice here.
        if (countCompletedDays(skillGoal) > 0 && lastCompletedDate != null) {
            return lastCompletedDate.minusDays(countCompletedDays(skillGoal) - 1);
        } else {
            // With no completed days or no completion date, the streak is treated as starting at
            // the current time.
            DateTime d = AppDateTime.getInstance().dateTimeOf(Clock2.now());
            return d;
        }
    }

    public ArrayList<ItemKind> getDayStatuses(SkillGoal skillGoal) {
        // Example: with a goal value of 5 and 3 completed days, the list is COMPLETE, COMPLETE,
        // COMPLETE, NONE, NONE.
        ArrayList<ItemKind> statuses = new ArrayList<>(skillGoal.getValue());
        int completedDays = countCompletedDays(skillGoal);
        for (int day = 1; day <= skillGoal.getValue(); day++) {
            boolean isDayComplete = day <= completedDays;
            statuses.add(isDayComplete ? ItemKind.COMPLETE : ItemKind.NONE);
        }
        return statuses;
    }

    public DateTime getLastCompletedDate(SkillGoal skillGoal) {
        final List<SkillGoalHabitStat> stats = findHabitStats(skillGoal.getUid());
        // Null is returned both when the goal has no stats and when none of its stats has a
        // lastDone date.
        if (stats.size() == 0) {
            return null;
        }
        final List<DateTime> datesDone = new ArrayList<>();
        for (SkillGoalHabitStat habitStat : stats) {
            if (habitStat.getLastDone() != null) {
                datesDone.add(habitStat.getLastDone());
            }
        }
        if (datesDone.size() == 0) {
            return null;
        }
        // The result is the latest lastDone date across all of the goal's habits.
        return Collections.max(datesDone);
    }

    public int countCompletedDays(SkillGoal skillGoal) {
        final List<SkillGoalHabitStat> habitStats = findHabitStats(skillGoal.getUid());
        Ln.v("SkillGoalHabitStatRepository", "Found %d SkillGoalHabitStats for SkillGoal %s",
                habitStats.size(), skillGoal.getUid());

        // If there are fewer stat rows than the goal has habit ids, some habit has no progress, so
        // the goal counts as 0 completed days.
        if (habitStats.size() == 0 || habitStats.size() < skillGoal.getHabitIds().size()) {
            // this skill goal is missing at least one habit. cannot be complete
            return 0;
        }

        // Starting from the goal value caps the result. Example: value 7 with habit counts 5 and 9
        // gives 5.
        int minimumNumberOfTimesTheSkillGoalIsMet = skillGoal.getValue();
        for (SkillGoalHabitStat habitStat : habitStats) {
            int count = SkillLevelStreakCalculator.getCompletionCount(habitStat, skillGoal.getType());
            minimumNumberOfTimesTheSkillGoalIsMet = Math.min(minimumNumberOfTimesTheSkillGoalIsMet,
                    count);
        }
        return minimumNumberOfTimesTheSkillGoalIsMet;
    }
}
