package app.function;

/**
 * Maps one value to another; the mapping may throw.
 */
public interface Mapper<A, B> {
    B apply(A value) throws Exception;
}
