// Stand-in for the shipped build's obfuscated name of the reactive library's default schedulers: d holds
// the one installed set; a the computation, b the io and c the new-thread scheduler, handing on to
// RxJava's.
package xj0;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 {
    public static final AtomicReference<a_2> d = new AtomicReference<>();

    public final nj0.f_2 a = new rj0.e_2();
    public final nj0.f_2 b = new Served(Schedulers.io());
    public final nj0.f_2 c = new Served(Schedulers.newThread());

    static final class Served extends nj0.f_2 implements rj0.l_2 {
        Served(io.reactivex.Scheduler scheduler) {
            super(scheduler);
        }

        @Override
        public void shutdown() {
            a.shutdown();
        }
    }
}
