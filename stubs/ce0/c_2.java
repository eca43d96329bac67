// Stand-in for the shipped build's (obfuscated) name of RxJava 2's distinctUntilChanged operator: a
// value equal to the one before it is dropped.
package ce0;

import io.reactivex.Observable;

public final class c_2<T> extends a_2<T> {
    private final a_2<T> source;

    public c_2(a_2<T> source) {
        this.source = source;
    }

    @Override
    public Observable<T> rx() {
        return source.rx().distinctUntilChanged();
    }
}
