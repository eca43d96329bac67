/*
 * A function that takes two arguments of separate types.
 */
package functional;

public interface BiFunction<T1, T2, R> {

    R apply(T1 t1, T2 t2);

}
