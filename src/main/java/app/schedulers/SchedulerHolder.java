/*
 * Builds one RxJava computation scheduler, one IO scheduler and one new-thread scheduler, each
 * with its own NamedThreadFactory, and exposes them as final fields; a static AtomicReference can
 * hold a shared instance.
 */
package app.schedulers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;

import app.task.NamedThreadFactory;

import app.rx.PluginRegistry;

public final class SchedulerHolder {

    public static final AtomicReference<SchedulerHolder> instance = new AtomicReference<>();

    public final ComputationScheduler computationScheduler;
    public final IoScheduler ioScheduler;
    public final NewThreadScheduler newThreadScheduler;

    public SchedulerHolder() {
        PluginRegistry.INSTANCE.getSchedulersHook();
        // Each scheduler gets a separate factory with its own name prefix instead of sharing one.
        NamedThreadFactory factory = new NamedThreadFactory("RxComputationScheduler-");
        computationScheduler = new ComputationScheduler(factory);
        ioScheduler = new IoScheduler(new NamedThreadFactory("RxIoScheduler-"));
        newThreadScheduler = new NewThreadScheduler(new NamedThreadFactory("RxNewThreadScheduler-"));
    }
}
