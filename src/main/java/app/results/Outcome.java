package app.results;

/**
 * The value an operation ended with.
 */
public interface Outcome<T> {
    T getValue();
}
