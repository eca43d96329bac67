package app.platform.util;

/**
 * Base matcher interface.
 */
public interface Matcher2<T> {
    /**
     * Predicate function that takes T-typed test value. Returns true if matched.
     * @param t information to match
     * @return true if matched (whatever it means)
     */
    public abstract boolean apply(T t);
}
