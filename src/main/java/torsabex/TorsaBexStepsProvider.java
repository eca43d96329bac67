package torsabex;

import dagger.internal.Factory;

/**
 * Returns a new TorsaBexSteps on every call. The holder keeps one shared provider.
 */
public final class TorsaBexStepsProvider implements Factory<TorsaBexSteps> {
    public static final class TorsaBexStepsSingletonHolder {
        public static final TorsaBexStepsProvider INSTANCE = new TorsaBexStepsProvider();
    }

    @Override
    public TorsaBexSteps get() {
        return new TorsaBexSteps();
    }
}
