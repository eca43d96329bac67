package rituals;

import java.util.List;

import app.dailycheck2.RitualManager;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

/**
 * A habit waiting to be added to a ritual once a check passes (app.async.TaskContinuation2 20):
 * the ritual, the habits it already holds and the manager that adds it.
 */
public final class RitualBuilder {
    public final RitualManager generator;
    public final Ritual ritual;
    public final List<UserHabit> userHabits;
    public final Habit habit;

    public RitualBuilder(RitualManager generator, Ritual ritual, List<UserHabit> userHabits, Habit habit) {
        this.generator = generator;
        this.ritual = ritual;
        this.userHabits = userHabits;
        this.habit = habit;
    }
}
