// Stand-in for the shipped build's obfuscated name of the reactive library's single that subscribes to
// its source (a) on a scheduler (b).
package pj0;

import io.reactivex.Single;

public final class t_2<T> extends nj0.c_2<T> {
    public final nj0.c_2<T> a;
    public final nj0.f_2 b;

    public t_2(nj0.c_2<T> source, nj0.f_2 scheduler) {
        this.a = source;
        this.b = scheduler;
    }

    @Override
    public Single<T> single() {
        return a.single().subscribeOn(b.a);
    }
}
