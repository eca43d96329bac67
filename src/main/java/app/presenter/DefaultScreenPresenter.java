package app.presenter;

import app.android.TaskRunner;

import app.circles2.CirclesRepository;

import app.auth.UserAuthManager;

import app.task.Task2;

import app.wiring.SyncJoinedCirclesUseCase2;

public final class DefaultScreenPresenter extends ScreenPresenter {

    public final CirclesRepository interactor;
    public final UserAuthManager tracker;
    public final SyncJoinedCirclesUseCase2 router;

    public DefaultScreenPresenter(CirclesRepository interactor,
                           UserAuthManager tracker,
                           SyncJoinedCirclesUseCase2 router) {
        this.interactor = interactor;
        this.tracker = tracker;
        this.router = router;
    }

    @Override
    public void onStart() {
        // Runs the TaskRunner, which is handed this presenter, on the background executor. The
        // returned task is not kept.
        Task2.call(
                new TaskRunner(this, 10),
                Task2.BACKGROUND_EXECUTOR,
                null);
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the full start load rather than doing a partial reload.
        onStart();
    }
}
