package notifiers;

import app.backup.restore.RestoreBackupUseCase;

import java.util.function.Consumer;

/**
 * Hands the outcome of a finished backup restore to each listener of it: a success completes the
 * listener, a failure hands it the task's error (not handled by the listener's caller).
 */
public final class FailureNotifier implements Consumer<Object> {
    public final Exception error;
    public final boolean succeeded;

    public FailureNotifier(Exception error, boolean succeeded) {
        this.error = error;
        this.succeeded = succeeded;
    }

    @Override
    public void accept(Object listener) {
        RestoreBackupUseCase.RestoreListener restoreListener = (RestoreBackupUseCase.RestoreListener) listener;
        if (succeeded) {
            restoreListener.onComplete();
        } else {
            restoreListener.onError(error, false);
        }
    }
}
