/*
 * Presenter that starts its work off the main thread. onStart submits a TaskRunner built with this
 * presenter to Task2's background executor, and onRefresh simply repeats onStart. The runner
 * receives the presenter, so it can reach the three public collaborators.
 */
package app.presenter;

import app.android.TaskRunner;

import app.circles2.CirclesRepository;

import app.auth.UserAuthManager;

import app.task.Task2;

import app.wiring.SyncJoinedCirclesUseCase2;

public final class DefaultScreenPresenter extends ScreenPresenter {

    public final CirclesRepository circlesRepository;
    public final UserAuthManager userAuthManager;
    public final SyncJoinedCirclesUseCase2 syncJoinedCirclesUseCase;

    public DefaultScreenPresenter(CirclesRepository circlesRepository,
                           UserAuthManager userAuthManager,
                           SyncJoinedCirclesUseCase2 syncJoinedCirclesUseCase) {
        this.circlesRepository = circlesRepository;
        this.userAuthManager = userAuthManager;
        this.syncJoinedCirclesUseCase = syncJoinedCirclesUseCase;
    }

    @Override
    public void onStart() {
        Task2.call(
                new TaskRunner(this, 10),
                Task2.BACKGROUND_EXECUTOR,
                null);
    }

    @Override
    public void onRefresh() {
        // Each refresh starts a fresh task without waiting for an earlier one to end.
        onStart();
    }
}
