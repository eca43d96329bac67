/*
 * Callable that queues a LoadingStateCallback built from isSaving and kind 2 on the presenter's
 * view and returns null. finishProfileSetup runs it through Task2.call when a picture was
 * uploaded.
 */
package app.login;

import java.util.concurrent.Callable;

import actions.LoadingStateCallback;

import presenter.BasePresenter;

public final class LoadingCallable implements Callable {
    public final LoginPresenter presenter;
    public final boolean isSaving;

    public LoadingCallable(LoginPresenter presenter, boolean isSaving) {
        this.presenter = presenter;
        this.isSaving = isSaving;
    }

    @Override
    public final Object call() {
        BasePresenter presenter = this.presenter;
        presenter.runOnView(new LoadingStateCallback(isSaving, 2));
        return null;
    }
}
