// Stand-in for the shipped build's (obfuscated) name of RxJava 2's map operator: each value is
// passed on through the mapper.
package ce0;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class e_2<T, R> extends a_2<R> {
    private final a_2<T> source;
    private final Function<? super T, ? extends R> mapper;

    public e_2(a_2<T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Observable<R> rx() {
        return source.rx().map(mapper);
    }
}
