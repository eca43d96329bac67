// Stand-in for the shipped build's obfuscated name of RxJava 2's IoScheduler (the io scheduler that
// ie0.a_2 builds): hands its workers and lifecycle on to the served library's IoScheduler.
package ee0;

import io.reactivex.internal.schedulers.IoScheduler;

public final class b_2 extends DelegatingScheduler {
    public b_2() {
        super(new IoScheduler());
    }
}
