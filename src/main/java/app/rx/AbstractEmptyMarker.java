/*
 * An empty abstract base with no members, extended by EmptyDisposable.
 */
package app.rx;

public abstract class AbstractEmptyMarker {
}
