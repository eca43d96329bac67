package app.skill;

import app.repository.AppComponent;
import app.time.AppDateTime;
import app.time.Clock2;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import migration.AffectedUsersMigration;

import org.joda.time.DateTime;

/**
 * A ritual detail's access to the stores behind its habits: the goal check of a completed habit
 * reads them through appComponent, and a habit the user names on the ritual screen is created
 * here and added to the ritual.
 */
public final class SkillStatusChecker {

    public final AppComponent appComponent;
    public final AppDateTime appDateTime;

    public SkillStatusChecker(AppComponent appComponent, AppDateTime appDateTime) {
        this.appComponent = appComponent;
        this.appDateTime = appDateTime;
    }

    /**
     * Stores a new custom habit called habitName that lasts durationSeconds (its timer is on unless
     * the duration is 0) and appends it to the ritual tagged ritualTag. Returns the ritual's new
     * habit, which carries the habit.
     */
    public final UserHabit createHabit(int durationSeconds, String ritualTag, String habitName) {
        Ritual ritual = appComponent.getRitualRepository().findByKey(ritualTag);
        if (ritual == null) {
            throw new IllegalArgumentException("No ritual with tag " + ritualTag);
        }
        AppDateTime.init();
        DateTime now = AppDateTime.toAppZone(Clock2.now());
        int durationMillis = durationSeconds * 1000;

        Habit habit = new Habit();
        habit.set(Habit.uid, AffectedUsersMigration.generateUid());
        habit.setCreatedAt(now);
        habit.setUpdatedAt(now);
        habit.set(Habit.name, habitName);
        habit.set(Habit.countDownEnabled, Boolean.valueOf(durationMillis != 0));
        habit.set(Habit.countDownValue, durationMillis);
        habit.set(Habit.isCustom, true);
        appComponent.getItemRepository().isStored(habit);

        UserHabit userHabit = new UserHabit();
        userHabit.putTransitory("habit", habit);
        userHabit.set(UserHabit.habitIdColumn, habit.getUid());
        userHabit.setRitual(ritual);
        userHabit.set(UserHabit.positionColumn, appComponent.getUserHabitRepository().nextPosition(ritual));
        userHabit.setCreatedAt(now);
        userHabit.setUpdatedAt(now);
        appComponent.getUserHabitRepository().store(userHabit);
        return userHabit;
    }
}
