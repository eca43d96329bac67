// Stand-in for the shipped build's obfuscated name of RxJava 2's ComputationScheduler (the computation scheduler that
// ie0.a_2 builds): hands its workers and lifecycle on to the served library's ComputationScheduler.
package ee0;

import io.reactivex.internal.schedulers.ComputationScheduler;

public final class a_2 extends DelegatingScheduler {
    public a_2() {
        super(new ComputationScheduler());
    }
}
