package app.content3;

public final class LazyProviderSingleton implements dagger.internal.Provider {
    public static final class Holder {
        public static final LazyProviderSingleton INSTANCE = new LazyProviderSingleton();
    }

    /**
     * A new CalendarSource is made on every call, though the provider is shared.
     */
    @Override
    public final Object get() {
        return new CalendarSource();
    }
}
