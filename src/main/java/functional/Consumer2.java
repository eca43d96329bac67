/*
 * A consumer of a single value that returns nothing.
 */
package functional;

public interface Consumer2<T> {

    void accept(T v);

}
