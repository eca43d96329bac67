// Stand-in for the shipped build's (obfuscated) name of RxJava 2's debounce operator: a value is
// passed on once no newer one came within the given time.
package ce0;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class b_2<T> extends a_2<T> {
    private final a_2<T> source;
    private final long timeout;
    private final TimeUnit unit;

    public b_2(a_2<T> source, long timeout, TimeUnit unit) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public Observable<T> rx() {
        return source.rx().debounce(timeout, unit);
    }
}
