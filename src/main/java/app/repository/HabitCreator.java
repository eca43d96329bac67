package app.repository;

import app.task.Task2;
import app.time.Clock2;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.HabitEntry;
import co.sylavik.shared.data.RitualHabits;

import java.util.ArrayList;
import java.util.List;

import migration.AffectedUsersMigration;

import org.joda.time.DateTime;

/**
 * Creates a habit the user named himself (AddHabitsPresenter.createCustomHabit), off the UI
 * thread: a new custom habit with a new uid, the name and the chosen icon (the uploaded image's
 * server URL when there is one, else the icon resource name), stored in the habit table. The
 * result is the list of active habits with the new one among them, which the add-habits screen
 * lists again (async.TaskContinuation 18).
 */
public final class HabitCreator {

    public final Task2<RitualHabits> createHabit(final ItemRepository repository, final String name,
                                                 final String iconResName, final String serverUrl) {
        return Task2.callInBackground(() -> {
            DateTime now = Clock2.now();
            Habit habit = new Habit();
            habit.set(Habit.uid, AffectedUsersMigration.newUid());
            habit.setCreatedAt(now);
            habit.setUpdatedAt(now);
            habit.set(Habit.name, name);
            habit.set(Habit.isCustom, Boolean.TRUE);
            habit.set(Habit.icon, serverUrl != null && !serverUrl.isEmpty() ? serverUrl : iconResName);
            repository.isStored(habit);
            List<HabitEntry> entries = new ArrayList<>();
            for (Habit active : repository.findAllActive()) {
                entries.add(new HabitEntry(active));
            }
            return new RitualHabits(entries);
        });
    }
}
