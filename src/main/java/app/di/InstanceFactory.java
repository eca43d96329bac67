package app.di;

/**
 * A factory binding: builds its value from its suppliers on each get() (a Dagger Factory).
 */
public interface InstanceFactory<T> extends dagger.internal.Provider<T> {
}
