/*
 * Completes a surface-list completer from the combined future's outcome and cancels the pending
 * timeout task in either case.
 */
package app.camera;

import app.flow.FlowBuilder;
import com.google.common.util.concurrent.FutureCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public final class SurfaceListCallback implements FutureCallback {
    public final FlowBuilder.FlowInput completer;
    public final boolean filterNulls;
    public final ScheduledFuture<?> timeoutFuture;

    public SurfaceListCallback(boolean filterNulls, FlowBuilder.FlowInput completer, ScheduledFuture<?> timeoutFuture) {
        this.filterNulls = filterNulls;
        this.completer = completer;
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is copied, so removing nulls does not alter the list the future produced.
        List list = (List) result;
        List successList = new ArrayList(list);

        if (this.filterNulls) {
            // removeAll with a singleton null drops every null entry; for example, [a, null, b,
            // null] becomes [a, b].
            successList.removeAll(Collections.singleton(null));
        }

        this.completer.set(successList);
        this.timeoutFuture.cancel(true);
    }

    @Override
    public void onFailure(Throwable thrown) {
        // A failure still completes the completer, with an empty list rather than an error.
        List failList = Collections.unmodifiableList(Collections.emptyList());
        this.completer.set(failList);
        this.timeoutFuture.cancel(true);
    }
}
