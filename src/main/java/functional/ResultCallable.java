/*
 * A Callable under its own name, with no extra members.
 */
package functional;

import java.util.concurrent.Callable;

public interface ResultCallable<R> extends Callable<R> {

}
