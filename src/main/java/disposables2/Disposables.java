/*
 * Provides one shared no-op Disposable, EMPTY, that always reports itself disposed and ignores
 * dispose calls.
 */
package disposables2;

import io.reactivex.disposables.Disposable;

public final class Disposables {

    public static final class EmptyDisposable implements Disposable {

        @Override
        public final boolean isDisposed() {
            return true;
        }

        @Override
        public final void dispose() {
        }
    }

    public static final EmptyDisposable EMPTY = new EmptyDisposable();
}
