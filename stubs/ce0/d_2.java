// Stand-in for the shipped build's (obfuscated) name of RxJava 2's doOnNext operator: each value is
// handed to the callback (the shipped build's Consumer, app.functional.Callback) before it is passed
// on.
package ce0;

import io.reactivex.Observable;

public final class d_2<T> extends a_2<T> {
    private final a_2<T> source;
    private final app.functional.Callback<? super T> onNext;

    public d_2(a_2<T> source, app.functional.Callback<? super T> onNext) {
        this.source = source;
        this.onNext = onNext;
    }

    @Override
    public Observable<T> rx() {
        return source.rx().doOnNext(onNext::accept);
    }
}
