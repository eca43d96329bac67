/*
 * Flow step that gathers a list of surface futures into one list result, with a 5000 ms limit.
 * attachCompleter combines the futures and schedules a TimeoutTrigger to run after the limit. It
 * then attaches a listener built from the combined future to the completer's own future, and
 * registers a SurfaceListCallback that completes the completer and cancels the timeout.
 */
package app.camera;

import app.executors.ExecutorUtils;
import app.flow.FlowBuilder;
import app.futures.CombinedListFuture;
import app.futures.util.FutureUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SurfaceListProvider implements FlowBuilder.FlowStep {

    public final List surfaces;

    public final long timeoutMillis = 5000;

    public final Executor executor;

    public final ScheduledExecutorService scheduler;

    /**
     * Always false here, so the callback passes null entries through unchanged.
     */
    public final boolean filterNulls = false;

    public SurfaceListProvider(ArrayList surfaces, ScheduledExecutorService scheduler, Executor executor) {
        this.surfaces = surfaces;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final String attachCompleter(FlowBuilder.FlowInput completer) {
        boolean filterNulls = this.filterNulls;
        Executor executor = this.executor;
        long timeoutMillis = this.timeoutMillis;

        List surfaces = this.surfaces;

        // The surfaces are copied into a new list, so later changes to the field's list do not
        // affect this combination.
        CombinedListFuture future = new CombinedListFuture<>(new ArrayList<>(surfaces), false, ExecutorUtils.directExecutor());

        TimeoutTrigger timeout = new TimeoutTrigger(executor, future, completer, timeoutMillis);
        ScheduledFuture<?> timeoutFuture = this.scheduler.schedule(timeout, timeoutMillis, TimeUnit.MILLISECONDS);

        androidx.activity.l_2 onSuccess = new androidx.activity.l_2(future, 13);
        FlowBuilder.FlowFuture onFailure = completer.future;
        // The listener is attached only when the completer carries a future, and it runs on the
        // given executor.
        if (onFailure != null) {
            onFailure.addListener(onSuccess, executor);
        }

        SurfaceListCallback callback = new SurfaceListCallback(filterNulls, completer, timeoutFuture);
        FutureUtils.addCallback(future, callback, executor);

        return "surfaceList";
    }
}
