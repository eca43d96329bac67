package app.android;

import dagger.internal.Factory;

/**
 * Each get() builds a new GoldenTriangleStore. The Holder keeps one shared factory.
 */
public final class ObjectFactory implements Factory {

    @Override
    public final Object get() {
        return new GoldenTriangleStore();
    }


    public static final class Holder {
        public static final ObjectFactory INSTANCE = new ObjectFactory();
    }
}
