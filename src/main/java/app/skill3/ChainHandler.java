package app.skill3;

import app.task.Task2;
import app.task.Continuation2;

import app.rituals.RitualCallbackDispatcher;

/**
 * Kind 0 continues the chain with a new Task2 built from the IdBundle result. Other kinds pass
 * the task to the view callback and return null.
 */
public final class ChainHandler
        implements Continuation2 {
    public final int kind;
    public final DashboardPresenter owner;

    public ChainHandler(final DashboardPresenter owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object continueWith(final Task2 task) {
        switch (this.kind) {
            default: {
                this.owner.withView(new RitualCallbackDispatcher(13, this.owner, task));
                return null;
            }
            case 0: {
                // The preceding step's result must be an IdBundle, or this cast throws.
                final IdBundle bundle = (IdBundle) task.getResult();
                return Task2.callInBackground(new app.today2.TaskCallable(12, this.owner, bundle));
            }
        }
    }
}
