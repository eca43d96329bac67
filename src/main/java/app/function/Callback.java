package app.function;

/**
 * Supplies a value; supplying may throw.
 */
public interface Callback<A> {
    A apply() throws Exception;
}
