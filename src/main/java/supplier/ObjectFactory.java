/*
 * A Provider whose get returns a new ProvidedObject on every call; the nested holder keeps one
 * shared factory instance.
 */
package supplier;

import dagger.internal.Provider;

public final class ObjectFactory implements Provider {
    @Override
    public final Object get() {
        return new ProvidedObject();
    }

    public static final class ObjectFactoryHolder {
        public static final ObjectFactory INSTANCE = new ObjectFactory();
    }
}
