package torsabex;

import dagger.internal.Factory;

/**
 * Returns a new TorsaBexCovers on every call. The holder keeps one shared provider.
 */
public final class TorsaBexCoversProvider implements Factory<TorsaBexCovers> {
    public static final class TorsaBexCoversSingletonHolder {
        public static final TorsaBexCoversProvider INSTANCE = new TorsaBexCoversProvider();
    }

    @Override
    public TorsaBexCovers get() {
        return new TorsaBexCovers();
    }
}
