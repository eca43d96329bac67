// Stand-in for the shipped build's obfuscated name of RxJava 2's SingleScheduler (the single scheduler that
// ie0.a_2 builds): hands its workers and lifecycle on to the served library's SingleScheduler.
package ee0;

import io.reactivex.internal.schedulers.SingleScheduler;

public final class h_2 extends DelegatingScheduler {
    public h_2() {
        super(new SingleScheduler());
    }
}
