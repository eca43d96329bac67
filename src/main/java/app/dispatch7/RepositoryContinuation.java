package app.dispatch7;

import app.task.Continuation;
import app.task.Task;

import java.util.ArrayList;
import java.util.Map;

/**
 * A continuation whose step is selected by kind. Kind 16 (the tips sync, target a TipRepository)
 * turns the fetched map of tips by id into the list of tips the converter syncs; it is the only
 * kind used, any other throws.
 */
public final class RepositoryContinuation implements Continuation {
    public final Object target;
    public final int kind;

    public RepositoryContinuation(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            case 16:
                return new ArrayList<>(((Map) task.getResult()).values());
            default:
                throw new IllegalStateException("unknown continuation kind " + kind);
        }
    }
}
