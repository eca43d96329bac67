/*
 * Generic interface with no methods, parameterised by the value type T.
 */
package app.ui.events;

public interface ValueObserver<T> {
}
