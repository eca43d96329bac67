package app.operation;

import app.dispatch3.DualSourceRouter;
import app.task.Continuation2;
import app.task.Task2;

/**
 * Runs one of the task continuations that activate a fetched config, chosen by kind. Only kind 15
 * (DualSourceRouter.fetchAndActivate once the holdout state is loaded) is known; any other kind
 * throws.
 */
public final class ActivateContinuation implements Continuation2 {
    public final Object target;
    public final int kind;

    public ActivateContinuation(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task2 task) throws Exception {
        switch (this.kind) {
            case 15: {
                DualSourceRouter router = (DualSourceRouter) this.target;
                // The source is picked when the continuation runs, after the holdout load.
                return router.isPrimaryActive() ? router.primary.fetchAndActivate() : router.secondary.fetchAndActivate();
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
