package app.camera;

/**
 * A marker interface for observers of values of type {@code T}.
 *
 * @param <T> The type of data that could be obtained.
 */
public interface Observer<T> {

}
