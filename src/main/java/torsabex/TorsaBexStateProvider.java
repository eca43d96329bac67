package torsabex;

import dagger.internal.Factory;

/**
 * Returns a new TorsaBexStateFactory on every call. The holder keeps one shared provider.
 */
public final class TorsaBexStateProvider implements Factory<TorsaBexStateFactory> {
    public static final class TorsaBexStateSingletonHolder {
        public static final TorsaBexStateProvider INSTANCE = new TorsaBexStateProvider();
    }

    @Override
    public TorsaBexStateFactory get() {
        return new TorsaBexStateFactory();
    }
}
