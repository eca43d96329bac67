package co.sylavik.shared.util;

/**
 * Provider that calls the wrapped provider only once and returns the cached result afterwards.
 */
public final class ScopedProvider<T> implements javax.inject.Provider<T>, Lazy<T> {

    /**
     * A sentinel distinct from null, so a factory that returns null is cached as well.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile javax.inject.Provider<T> factory;
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(javax.inject.Provider<T> factory) {
        this.factory = factory;
    }

    public static <T> Lazy<T> scoped(javax.inject.Provider<T> provider) {
        // Any Lazy is returned unwrapped, which avoids caching twice.
        if (provider instanceof Lazy) return (Lazy<T>) provider;
        return new ScopedProvider<T>(provider instanceof javax.inject.Provider ? (javax.inject.Provider<T>) provider : provider::get);
    }

    @Override
    public T get() {
        // Double-checked locking. value is volatile, so a result stored by one thread is seen by
        // the others.
        T result = (T) value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = (T) value;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    // synchronized is reentrant, so a recursive get() on this thread may already
                    // have stored a value. The same object is accepted; a different one is
                    // rejected.
                    final Object currentValue = value;
                    if (currentValue != UNINITIALIZED &&
                            currentValue != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                                + "different results: " + (T) currentValue + " & " + result + ". "
                                + "This is likely due to a circular dependency.");
                    }
                    value = result;
                    // Null out the reference to the provider. We are never going to need it again,
                    // so we can make it eligible for GC.
                    factory = null;
                }
            }
        }
        return result;
    }
}
