package ritual;

import app.repository.AppComponent;

import settings.sync.SyncContinuation;

import app.task.Task2;

public final class RitualPresenterImpl extends RitualPresenter {
    public final AppComponent ritualRepository;

    public RitualPresenterImpl(AppComponent appComponent) {
        this.ritualRepository = appComponent;
    }

    @Override
    public final Task2<Void> loadRitual(long ritualId) {
        // The ritual id goes straight to getRitualRepository().observeById. SyncContinuation gets case 1 and
        // this presenter, so it can reach the view.
        return this.ritualRepository.getRitualRepository().observeById(ritualId).onSuccessTask(new SyncContinuation(this, 1));
    }
}
