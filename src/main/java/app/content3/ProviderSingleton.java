/*
 * Factory that returns a new Clock on each get; InstanceHolder holds one shared factory, created
 * when the holder class is first loaded.
 */
package app.content3;

import app.time.Clock;

import dagger.internal.Factory;

public final class ProviderSingleton
implements Factory {
    @Override
    public final Object get() {
        return new Clock();
    }

    public static final class InstanceHolder {
        public static final ProviderSingleton INSTANCE;

        static {
            INSTANCE = new ProviderSingleton();
        }
    }
}
