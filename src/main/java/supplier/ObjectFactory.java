package supplier;

import pd0.d_2;

/**
 * Each get() builds a new ProvidedObject. Nothing is cached.
 */
public final class ObjectFactory implements d_2 {
    @Override
    public final Object get() {
        return new ProvidedObject();
    }

    public static final class ObjectFactoryHolder {
        public static final ObjectFactory INSTANCE = new ObjectFactory();
    }
}
