package app.functional;

/**
 * Like a function, but apply3 may throw a checked Exception, which callers must catch or declare.
 */
public interface ThrowingFunction<I, O> {
    O apply3(I i) throws Exception;
}
