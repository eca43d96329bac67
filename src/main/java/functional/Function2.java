/*
 * A function from one input to one result.
 */
package functional;

public interface Function2<T0, R> {

    R apply(T0 t);

}
