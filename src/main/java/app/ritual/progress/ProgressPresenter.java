/*
 * Progress presenter: computeProgress runs ProgressCalculator as a Task2 and, on success, hands
 * its result to a ContinuationDispatcher on the background executor.
 */
package app.ritual.progress;

import co.sylavik.shared.data.enums.StatPeriod;

import app.repository.AlarmStore;
import app.repository.RitualStatsRecorder;
import app.repository.RitualRepository;
import app.repository.UserHabitRepository;
import app.task.Task2;
import app.ritual3.ContinuationDispatcher;

import org.joda.time.DateTime;

public final class ProgressPresenter extends AbstractProgressPresenter {
    public final RitualRepository habitRepo;
    public final AlarmStore scheduleRepo;
    public final RitualStatsRecorder rateCalculator;
    public final UserHabitRepository rateStore;
    /**
     * Start of the current day, written by ProgressCalculator at the beginning of each run.
     */
    public DateTime today;

    public ProgressPresenter(RitualRepository habitRepo,
                             AlarmStore scheduleRepo,
                             RitualStatsRecorder rateCalculator,
                             UserHabitRepository rateStore) {
        this.habitRepo = habitRepo;
        this.scheduleRepo = scheduleRepo;
        this.rateCalculator = rateCalculator;
        this.rateStore = rateStore;
    }

    @Override
    public final Task2<Void> computeProgress(StatPeriod statPeriod) {
        // The repositories are not used here directly; ProgressCalculator and
        // ProgressDateComparator read them through this presenter's fields.
        return Task2.call(new ProgressCalculator(this, statPeriod)).onSuccess(new ContinuationDispatcher(this, 11), Task2.BACKGROUND_EXECUTOR);
    }
}
