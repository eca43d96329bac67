// Stand-in for the shipped build's obfuscated name of RxJava 2's NewThreadScheduler (the new-thread scheduler that
// ie0.a_2 builds): hands its workers and lifecycle on to the served library's NewThreadScheduler.
package ee0;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public final class c_2 extends DelegatingScheduler {
    public c_2() {
        super(new NewThreadScheduler());
    }
}
