// Stand-in for the shipped build's (obfuscated) name of RxJava 2's observeOn operator: values are
// passed on on the given scheduler, buffering up to bufferSize.
package ce0;

import io.reactivex.Observable;

public final class f_2<T> extends a_2<T> {
    private final a_2<T> source;
    private final ud0.b_2 scheduler;
    private final int bufferSize;

    public f_2(a_2<T> source, ud0.b_2 scheduler, int bufferSize) {
        this.source = source;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    @Override
    public Observable<T> rx() {
        return source.rx().observeOn(scheduler.rx(), false, bufferSize);
    }
}
