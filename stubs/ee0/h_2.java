// Stand-in for the shipped build's obfuscated name of RxJava 2's SingleScheduler (the single scheduler that
// ie0.a_2 builds): hands its workers and lifecycle on to the served library's SingleScheduler.
package ee0;

import io.reactivex.internal.schedulers.SingleScheduler;

public final class h_2 extends sd0.c_2 {
    private final SingleScheduler delegate = new SingleScheduler();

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
