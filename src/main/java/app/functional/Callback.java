package app.functional;

/**
 * Receives one value. Implementations define accept, the method the tasks call; onResult is its
 * other name and hands on to it.
 */
public interface Callback<T> {
    void accept(T value);

    default void onResult(T value) {
        accept(value);
    }
}
