// Stand-in for the obfuscated dagger.internal.DoubleCheck of the shipped build: a provider that builds its value once.
package pd0;

public final class c_2<T> implements dagger.internal.Provider<T>, dagger.Lazy<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile javax.inject.Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private c_2(javax.inject.Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    /** Lazy: the value built on the first get(). */
    public static <T> dagger.Lazy<T> a(javax.inject.Provider<T> provider) {
        if (provider instanceof dagger.Lazy) {
            return (dagger.Lazy<T>) provider;
        }
        return new c_2<>(provider);
    }

    /** Scoped provider: one value for all calls. */
    public static <T> javax.inject.Provider<T> b(javax.inject.Provider<T> provider) {
        if (provider instanceof c_2) {
            return provider;
        }
        return new c_2<>(provider);
    }
}
