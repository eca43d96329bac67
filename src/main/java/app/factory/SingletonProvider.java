/*
 * Dagger factory that builds a new ProvidedDependency on each get call; InstanceHolder keeps one
 * shared factory, created lazily when first used.
 */
package app.factory;

import app.dispatch.ProvidedDependency;
import dagger.internal.Factory;

public final class SingletonProvider
        implements Factory<Object> {
    @Override
    public final Object get() {
        return new ProvidedDependency();
    }

    public static final class InstanceHolder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
