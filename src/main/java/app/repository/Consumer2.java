/*
 * A single-argument callback, with a shared instance that ignores its argument.
 */
package app.repository;

public interface Consumer2<T> {

    void consume(T t);

    final class Holder {
        public static final Consumer2 instance = t -> {
        };
    }
}
