// Stand-in for the shipped build's obfuscated name of RxJava 2's IoScheduler (the io scheduler that
// ie0.a_2 builds): hands its workers and lifecycle on to the served library's IoScheduler.
package ee0;

import io.reactivex.internal.schedulers.IoScheduler;

public final class b_2 extends sd0.c_2 {
    private final IoScheduler delegate = new IoScheduler();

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
