package app.dispatch;

import app.inject.ProviderFactory;

public final class LazyProviderSupplier implements ProviderFactory {
    public static final class Holder {

        public static final LazyProviderSupplier INSTANCE = new LazyProviderSupplier();
    }

    @Override
    public final Object get() {
        // Each get() builds a new instance; only the supplier itself is shared through Holder.
        ProvidedDependency dependency = new ProvidedDependency();
        return dependency;
    }
}
