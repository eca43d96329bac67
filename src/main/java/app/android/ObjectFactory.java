package app.android;

import app.language.WatchStore;

import pd0.d_2;

/**
 * Each get() builds a new WatchStore. The Holder keeps one shared factory.
 */
public final class ObjectFactory implements d_2 {

    @Override
    public final Object get() {
        return new WatchStore();
    }


    public static final class Holder {
        public static final ObjectFactory INSTANCE = new ObjectFactory();
    }
}
