// Stand-in for the shipped build's (obfuscated) name of RxJava 2's DisposableHelper, of which the app
// calls b: dispose the given handle.
package yd0;

import io.reactivex.disposables.Disposable;

public final class b_2 {
    private b_2() {
    }

    public static boolean b(Disposable disposable) {
        if (disposable == null || disposable.isDisposed()) {
            return false;
        }
        disposable.dispose();
        return true;
    }
}
