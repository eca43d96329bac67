/*
 * Callback for one value; MviContainer keeps these as subscribers.
 */
package app.mvi2;

public interface Consumer2<T> {
    void accept(final T param);
}
