package app.functional;

/**
 * Receives a task's result through handleResult; where the tasks take a {@link Callback}, accept
 * hands on to it.
 */
public interface ResultCallback<T> extends Callback<T> {
    void handleResult(T result);

    @Override
    default void accept(T value) {
        handleResult(value);
    }
}
