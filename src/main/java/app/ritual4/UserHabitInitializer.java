/*
 * Links every habit of a goal skill level to a ritual. Any habit the ritual does not already hold
 * is appended at the next position and stamped with the given time.
 */
package app.ritual4;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;

import org.joda.time.DateTime;

import app.dailycheck2.RitualResolver;
import app.repository.AppComponent;

public final class UserHabitInitializer {

    public final AppComponent appComponent;
    public final RitualResolver ritualResolver;

    public UserHabitInitializer(AppComponent appComponent, RitualResolver ritualResolver) {
        this.appComponent = appComponent;
        this.ritualResolver = ritualResolver;
    }

    public final void initializeHabits(DateTime goalDeadline,
                                        SkillLevel goalSkillLevel,
                                        Ritual ritual) {

        SkillGoal skillGoal = goalSkillLevel.getSkillGoal();
        // Without a skill goal nothing is linked; the error is logged and the method returns
        // normally.
        if (skillGoal == null) {
            Ln.e("UserHabitInitializer", "SkillGoal is null for goalSkillLevel " + goalSkillLevel.getUid());
            return;
        }

        for (String habitId : skillGoal.getHabitIds()) {
            boolean alreadyLinked = false;
            // The ritual's links are re-read for each habit id, and habits are matched by uid
            // against what is stored at that moment.
            for (UserHabit linkedHabit : appComponent.getUserHabitRepository().findAllByRitual(ritual.getRowIdValue())) {
                if (linkedHabit.getHabit().getUid().equals(habitId)) {
                    alreadyLinked = true;
                    break;
                }
            }
            if (!alreadyLinked) {
                Habit habit = appComponent.getItemRepository().find(habitId);
                // The position is taken from the repository for each new link, just before that
                // link is stored.
                int position = appComponent.getUserHabitRepository().nextPosition(ritual);
                UserHabit userHabit = new UserHabit();
                userHabit.putTransitory("habit", habit);
                userHabit.set(UserHabit.habitIdColumn, habit.getUid());
                userHabit.setRitual(ritual);
                userHabit.set(UserHabit.positionColumn, position);
                // Both timestamps use the goalDeadline argument, which the base scheduler passes
                // as its normalized current time.
                userHabit.setCreatedAt(goalDeadline);
                userHabit.setUpdatedAt(goalDeadline);
                appComponent.getUserHabitRepository().store(userHabit);
            }
        }

    }
}
