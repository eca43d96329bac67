package app.login;

import app.callbacks.UiEventCallback;

import app.task.Continuation2;
import app.task.Task2;

import presenter.BasePresenter;

/**
 * Continuation for saveProfileName. onPictureAdded passes kind 0 and onNameEntered passes kind 1;
 * a saved picture (kind 0) finishes the profile setup. Both branches return null, so the resulting
 * task carries no value.
 */
public final class BackupCheckCallback implements Continuation2 {
    public final int kind;
    public final LoginPresenter presenter;

    public BackupCheckCallback(LoginPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object continueWith(Task2 task) {
        int kind = this.kind;
        BasePresenter presenter = this.presenter;
        // Each kind posts one of two view actions, chosen by whether the save task faulted. Kind 1
        // shows the retry state on a fault.
        switch (kind) {
            case 0:
                {
                    if (task.isFaulted()) {
                        presenter.runOnView(new StaticViewAction(0));
                    } else {
                        presenter.runOnView(new UiEventCallback(7));
                        // The picture is the profile setup's last step: the backup lookup decides
                        // where the user goes next.
                        this.presenter.finishProfileSetup(false, false);
                    }
                    return null;
                }
            default:
                {
                    if (task.isFaulted()) {
                        presenter.runOnView(new StaticViewAction(0));
                    } else {
                        presenter.runOnView(new UiEventCallback(7));
                    }
                    return null;
                }
        }
    }
}
