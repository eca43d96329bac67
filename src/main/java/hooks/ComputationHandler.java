package hooks;

import functional.Function2;

/**
 * RxPlugins' computation-scheduler hook: the scheduler is used as given.
 */
public final class ComputationHandler implements Function2 {
    @Override
    public final Object apply(Object scheduler) {
        return scheduler;
    }
}
