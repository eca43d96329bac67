// Stand-in for the shipped build's obfuscated name of RxJava's Disposable (a isDisposed, f dispose):
// hands on to io.reactivex.disposables.Disposable.
package nj0;

import io.reactivex.disposables.Disposable;

public interface h_2 extends Disposable {
    boolean a();

    void f();

    @Override
    default boolean isDisposed() {
        return a();
    }

    @Override
    default void dispose() {
        f();
    }
}
