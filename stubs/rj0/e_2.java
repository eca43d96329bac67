// Stand-in for the shipped build's obfuscated name of the reactive library's event-loop (computation)
// scheduler, handing on to RxJava's computation scheduler.
package rj0;

import io.reactivex.schedulers.Schedulers;

public final class e_2 extends nj0.f_2 implements l_2 {
    public e_2() {
        super(Schedulers.computation());
    }

    @Override
    public void shutdown() {
        a.shutdown();
    }
}
