package app.dispatch;

/** A dagger factory (dagger.internal.Provider) that builds a new ProvidedDependency on each get(). */
public final class LazyProviderSupplier implements dagger.internal.Provider {
    public static final class Holder {

        public static final LazyProviderSupplier INSTANCE = new LazyProviderSupplier();
    }

    @Override
    public final Object get() {
        // Each get() builds a new instance; only the supplier itself is shared through Holder.
        return new ProvidedDependency();
    }
}
