/*
 * A stateless marker with one shared INSTANCE and no behavior.
 */
package app.rx;

public final class EmptyDisposable extends AbstractEmptyMarker {
    public static final EmptyDisposable INSTANCE = new EmptyDisposable();
}
