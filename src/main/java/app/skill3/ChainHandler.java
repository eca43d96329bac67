package app.skill3;

import app.rituals.RitualCallbackDispatcher;
import app.today2.IndexedCallable;

/**
 * Kind 0 continues the chain with a new wz.k_2 built from the IdBundle result. Other kinds pass
 * the task to the view callback and return null.
 */
public final class ChainHandler
        implements wz.g_2 {
    public final int kind;
    public final DashboardPresenter owner;

    public ChainHandler(final DashboardPresenter owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a(final wz.k_2 task) {
        switch (this.kind) {
            default: {
                this.owner.withView(new RitualCallbackDispatcher(13, this.owner, task));
                return null;
            }
            case 0: {
                // The preceding step's result must be an IdBundle, or this cast throws.
                final IdBundle bundle = (IdBundle) task.t();
                return wz.k_2.c(new IndexedCallable(12, this.owner, bundle));
            }
        }
    }
}
