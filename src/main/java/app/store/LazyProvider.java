/*
 * Dagger provider whose get wraps the StorePrefetcher provider in a dagger.Lazy via pd0.c_2.a and
 * returns it in a new DeferredInitializer with argument 1, a new one on each call.
 */
package app.store;

import app.dailycheck.DeferredInitializer;

import app.prefetch2.StorePrefetcher;

public final class LazyProvider implements dagger.internal.Provider {
    public final javax.inject.Provider<StorePrefetcher> provider;

    public LazyProvider(javax.inject.Provider<StorePrefetcher> provider2) {
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        dagger.Lazy lazy = pd0.c_2.a(this.provider);
        return new DeferredInitializer(lazy, 1);
    }
}
