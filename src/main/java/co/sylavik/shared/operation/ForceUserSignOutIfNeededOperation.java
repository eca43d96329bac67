package co.sylavik.shared.operation;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import app.auth.AuthComponents;

import app.clicks.TaskContinuation;

import app.task.Task2;

public class ForceUserSignOutIfNeededOperation extends Operation {

    private static final String TAG = "ForceUserSignOutIfNeededOperation";

    private transient AuthComponents forceSignOutUserIfNeededUseCase;

    @Override
    public void call() throws Exception {
        Ln.i(TAG, "Execute force sign out if needed use case.");
        // TaskContinuation 19 is the whole check: for a logged-in or anonymous user it fetches the
        // profile, and a 401 signs the user out. A failure reaches awaitResult, and only an
        // ApiException causes a rerun.
        CollectionUtils.awaitResult(Task2.forResult(null)
                .onSuccessTask(new TaskContinuation(forceSignOutUserIfNeededUseCase, 19)));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ApiException;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // There are no fields, so all instances are equal and hashCode is a constant 0.
        return o instanceof ForceUserSignOutIfNeededOperation;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public void setForceSignOutUserIfNeededUseCase(AuthComponents forceSignOutUserIfNeededUseCase) {
        this.forceSignOutUserIfNeededUseCase = forceSignOutUserIfNeededUseCase;
    }
}
