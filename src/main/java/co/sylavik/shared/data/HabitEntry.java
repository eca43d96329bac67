package co.sylavik.shared.data;

/**
 * One habit of a RitualHabits list.
 */
public final class HabitEntry {
    public final Habit habit;

    public HabitEntry(Habit habit) {
        this.habit = habit;
    }
}
