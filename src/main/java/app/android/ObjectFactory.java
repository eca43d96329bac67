package app.android;

import app.language.WatchStore;

import dagger.internal.Provider;

/**
 * Each get() builds a new WatchStore. The Holder keeps one shared factory.
 */
public final class ObjectFactory implements Provider {

    @Override
    public final Object get() {
        return new WatchStore();
    }


    public static final class Holder {
        public static final ObjectFactory INSTANCE = new ObjectFactory();
    }
}
