package mapping;

/**
 * Maps one value to another (app.continuations.ActionCallback: the first circle of a lookup, or the
 * task giving an id).
 */
public interface Mapper<T, R> {
    R invoke(T input);
}
