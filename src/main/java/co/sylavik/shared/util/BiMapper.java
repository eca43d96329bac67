package co.sylavik.shared.util;

/**
 * A callback handed two values, such as a habit and the time it was acted on.
 */
public interface BiMapper<A, B> {
    void invoke(A first, B second);
}
