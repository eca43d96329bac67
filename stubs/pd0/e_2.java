// Stand-in for the obfuscated dagger.internal.InstanceFactory of the shipped build: a provider of one given instance.
package pd0;

public final class e_2<T> implements dagger.internal.Factory<T>, dagger.Lazy<T> {
    private final T instance;

    public e_2(T instance) {
        this.instance = instance;
    }

    public static <T> e_2<T> a(T instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new e_2<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
