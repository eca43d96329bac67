package app.util;

/** Runs the action that a deep link or config key names, with its argument. */
public interface ActionConsumer<T> {

    void accept(T value);
}
