package app.habit;

import app.repository.GoalRepository;
import app.repository.RitualStatsRecorder;

/**
 * Built by app.coaching2.ServiceProvider (with id 19) from the two dependencies it keeps.
 */
public final class HabitInteractor {
    public final RitualStatsRecorder ritualStatsRecorder;
    public final GoalRepository goalRepository;

    public HabitInteractor(RitualStatsRecorder ritualStatsRecorder, GoalRepository goalRepository) {
        this.ritualStatsRecorder = ritualStatsRecorder;
        this.goalRepository = goalRepository;
    }
}
