/*
 * Dagger factory that returns a new OnboardingRepository on each get(), with one shared factory
 * instance in InstanceHolder.
 */
package app.prefetch;

import dagger.internal.Factory;

public final class ObjectSupplier implements Factory {
    @Override
    public final Object get() {
        return new OnboardingRepository();
    }

    public static final class InstanceHolder {
        public static final ObjectSupplier INSTANCE = new ObjectSupplier();
    }
}
