/*
 * Dagger factory that builds a new MainModule on each get; Holder keeps one shared factory
 * instance.
 */
package app.android;

import dagger.internal.Factory;

public final class MainProvider implements Factory {
    @Override
    public final Object get() {
        return new MainModule();
    }

    public static final class Holder {
        public static final MainProvider INSTANCE = new MainProvider();
    }
}
