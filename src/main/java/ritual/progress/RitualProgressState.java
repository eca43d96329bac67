package ritual.progress;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;

/**
 * Where a ritual's play stands: the current habit's position among the ritual's habits, how many
 * habits there are, the current habit and the ritual.
 */
public final class RitualProgressState {
    public final int position;
    public final int habitCount;
    public final Habit habit;
    public final Ritual ritual;

    public RitualProgressState(int position, int habitCount, Habit habit, Ritual ritual) {
        this.position = position;
        this.habitCount = habitCount;
        this.habit = habit;
        this.ritual = ritual;
    }
}
