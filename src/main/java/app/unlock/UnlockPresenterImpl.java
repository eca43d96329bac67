package app.unlock;

import co.sylavik.shared.data.enums.StatPeriod;

import app.content4.TaskContinuation;
import app.repository.RitualRepository;
import app.repository.RitualStatsRecorder;
import app.task.Task2;

public final class UnlockPresenterImpl extends UnlockPresenter {
    public final RitualRepository unlockRepository;
    public final RitualStatsRecorder statusStore;

    public UnlockPresenterImpl(RitualRepository unlockRepository, RitualStatsRecorder statusStore) {
        this.unlockRepository = unlockRepository;
        this.statusStore = statusStore;
    }

    @Override
    public final Task2<Void> updateStatus(long id, StatPeriod period) {
        // The follow-up step, which carries the period, runs only if loading by id succeeds. A
        // failure passes through the returned task.
        return unlockRepository.observeById(id).onSuccessTask(new TaskContinuation(28, this, period));
    }
}
