/*
 * Dagger provider that returns a new InMemoryJoinedCirclesStorage on every get(); InstanceHolder
 * holds one shared provider.
 */
package app.circles;

public final class SingletonProvider implements dagger.internal.Provider {
    @Override // dagger.internal.Provider
    public final Object get() {
        return new InMemoryJoinedCirclesStorage();
    }

    public static final class InstanceHolder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
