// Stand-in for the shipped build's obfuscated name of the reactive library's single made from a
// callable (a): its value is what the callable returns, its error what it throws.
package pj0;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class g_2<T> extends nj0.c_2<T> {
    public final Callable<? extends T> a;

    public g_2(Callable<? extends T> callable) {
        this.a = callable;
    }

    @Override
    public Single<T> single() {
        return Single.fromCallable(a);
    }
}
