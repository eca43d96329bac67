package co.sylavik.shared.data;

import java.util.List;

/**
 * The habits a ritual offers to add, one HabitEntry each, in the order they are listed.
 */
public final class RitualHabits {
    public final List<HabitEntry> entries;

    public RitualHabits(List<HabitEntry> entries) {
        this.entries = entries;
    }
}
