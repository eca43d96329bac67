package app.functional;

/**
 * Receives one value. Callers and implementations name its method either accept or onResult; each
 * of the two hands on to the other, so an implementation overrides one of them.
 */
public interface Callback<T> {
    default void accept(T value) {
        onResult(value);
    }

    default void onResult(T value) {
        accept(value);
    }
}
