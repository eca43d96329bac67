package userskill;

import app.schedule.Scheduler;
import app.time.Clock;

/**
 * The habit schedule filter together with the clock that gives the day to filter for.
 */
public class HabitFilter extends Scheduler {
    public final Clock clock;

    public HabitFilter(Clock clock) {
        this.clock = clock;
    }
}
