// Part of the RxJava 2 scheduler stand-ins of this package (a_2, b_2, c_2, h_2): a scheduler under a
// shipped name that hands its workers and lifecycle on to one of the served library's schedulers.
package ee0;

import io.reactivex.Scheduler;

abstract class DelegatingScheduler extends Scheduler {
    private final Scheduler delegate;

    DelegatingScheduler(Scheduler delegate) {
        this.delegate = delegate;
    }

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
