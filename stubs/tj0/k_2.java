// Stand-in for the shipped build's obfuscated name of the reactive library's single of one known value
// (d); b_2 delivers such a value through a schedule function (the action runs where it schedules it).
package tj0;

import io.reactivex.Single;

public final class k_2<T> extends nj0.c_2<T> {
    public final T d;

    public k_2(T value) {
        this.d = value;
    }

    @Override
    public Single<T> single() {
        return Single.just(d);
    }

    public static final class b_2<T> extends nj0.c_2<T> {
        public final T a;
        public final oj0.e_2 b;

        public b_2(T value, oj0.e_2 scheduleFunction) {
            this.a = value;
            this.b = scheduleFunction;
        }

        @Override
        public Single<T> single() {
            return Single.create(emitter -> emitter.setDisposable(b.a(() -> emitter.onSuccess(a))));
        }
    }
}
