// Stand-in for the shipped build's obfuscated name of RxJava 2's ComputationScheduler (the computation scheduler that
// ie0.a_2 builds): hands its workers and lifecycle on to the served library's ComputationScheduler.
package ee0;

import io.reactivex.internal.schedulers.ComputationScheduler;

public final class a_2 extends sd0.c_2 {
    private final ComputationScheduler delegate = new ComputationScheduler();

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }
}
