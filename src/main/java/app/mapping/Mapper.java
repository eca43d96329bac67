package app.mapping;

/**
 * Converts one value into another.
 */
public interface Mapper<T, R> {
    R convert(T value);
}
