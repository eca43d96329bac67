/*
 * Presenter that answers status updates by observing a ritual by id and chaining a
 * TaskContinuation that carries this presenter and the requested stat period.
 */
package app.unlock;

import co.sylavik.shared.data.enums.StatPeriod;

import app.content4.TaskContinuation;
import app.repository.RitualRepository;
import app.repository.RitualStatsRecorder;
import app.task.Task2;

public final class UnlockPresenterImpl extends UnlockPresenter {
    public final RitualRepository ritualRepository;
    public final RitualStatsRecorder ritualStatsRecorder;

    public UnlockPresenterImpl(RitualRepository ritualRepository, RitualStatsRecorder ritualStatsRecorder) {
        this.ritualRepository = ritualRepository;
        this.ritualStatsRecorder = ritualStatsRecorder;
    }

    @Override
    public final Task2<Void> updateStatus(long id, StatPeriod period) {
        // The caller receives the chained task, not the lookup task.
        return ritualRepository.observeById(id).onSuccessTask(new TaskContinuation(28, this, period));
    }
}
