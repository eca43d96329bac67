/*
 * Provider whose get builds a new ProvidedInstance on each call; Holder keeps one shared factory.
 */
package app.ui.factories;

import dagger.internal.Provider;

public final class SingletonFactory implements Provider {
    @Override
    public final Object get() {
        return new ProvidedInstance();
    }

    public static final class Holder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();
    }
}
