package tasks;

import app.functional.Callback;

/** Told a task's outcome; a task's whenComplete hands it the result. */
public interface ResultListener<T> extends Callback<T> {
    @Override
    void onResult(T result);

    @Override
    default void accept(T value) {
        onResult(value);
    }
}
