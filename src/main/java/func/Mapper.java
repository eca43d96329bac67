package func;

/**
 * Maps one value to another; the merged callbacks implement it with a switch on their kind.
 */
public interface Mapper<T, R> {
    R map(T value);
}
