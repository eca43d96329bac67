/*
 * Hands out a new EmptyOptionalSupplier per get() call; InstanceHolder keeps one shared provider
 * instance.
 */
package app.dailycheck;

public final class SingletonProvider implements dagger.internal.Provider {
    @Override
    public Object get() {
        return new EmptyOptionalSupplier();
    }

    public static final class InstanceHolder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
