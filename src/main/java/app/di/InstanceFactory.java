package app.di;

/**
 * A factory binding: builds its value from its suppliers on each get() (a Dagger Factory).
 */
public interface InstanceFactory<T> extends pd0.d_2<T> {
}
