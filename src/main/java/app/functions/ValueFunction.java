package app.functions;

/**
 * Maps one value to another.
 */
public interface ValueFunction {
    Object map(Object value);
}
