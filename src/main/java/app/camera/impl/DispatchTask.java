/*
 * Runnable with two behaviours, picked by the kind that each constructor fixes. Kind 0 builds an
 * ImageCaptureException from the stored code, message and cause and reports it to an ErrorHolder's
 * callback. Kind 1 makes one delivery attempt for a transport event through a TransportRunner. The
 * fields p1 to p3 hold different types for each kind, and run casts them according to kind.
 */
package app.camera.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.camera.core.ImageCaptureException;

import app.coaching.presenter.SwitchActionWrapper;
import app.eventstore.StoreCleaner;
import app.transport.DeliveryContext;
import app.transport.RetryTask;
import app.transport.TransportRunner;
import app.transport.sync.SerialExecutor;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class DispatchTask implements Runnable {
    public final int attempt;
    public final int kind;
    public final Object p1;
    public final Object p2;
    public final Object p3;

    /**
     * For kind 0, attempt carries the ImageCaptureException error code rather than an attempt
     * number.
     */
    public DispatchTask(PendingCaptureRequests.ErrorHolder errorHolder, int i, String str, Throwable th) {
        this.kind = 0;
        this.p1 = errorHolder;
        this.attempt = i;
        this.p2 = str;
        this.p3 = th;
    }

    public DispatchTask(TransportRunner transportRunner, DeliveryContext transportEventBase, int i, Runnable runnable) {
        this.kind = 1;
        this.p1 = transportRunner;
        this.p2 = transportEventBase;
        this.attempt = i;
        this.p3 = runnable;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            PendingCaptureRequests.ErrorHolder errorHolder = (PendingCaptureRequests.ErrorHolder) this.p1;
            int i2 = this.attempt;
            String str = (String) this.p2;
            Throwable th = (Throwable) this.p3;
            errorHolder.callback.onError(new ImageCaptureException(i2, str, th));
        } else {
            TransportRunner transportRunner = (TransportRunner) this.p1;
            DeliveryContext transportEvent = (DeliveryContext) this.p2;
            int i3 = this.attempt;
            Runnable runnable = (Runnable) this.p3;
            SerialExecutor serialExecutor = transportRunner.executor;
            try {
                StoreCleaner encoder = transportRunner.encoder;
                // The SwitchActionWrapper for the encoder is queued on the serial executor before
                // connectivity is checked, so it is queued on every delivery attempt.
                serialExecutor.execute(new SwitchActionWrapper(encoder, 24));
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) transportRunner.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // With no active network, or one that is not connected, the event is not sent
                // here; a RetryTask carrying the same attempt number is queued on the serial
                // executor instead.
                if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                    serialExecutor.execute(new RetryTask(transportRunner, transportEvent, i3));
                } else {
                    transportRunner.send(transportEvent, i3);
                }
            } catch (SynchronizationException unused) {
                // A SynchronizationException hands the same event to retryHandler with the attempt
                // raised by one; for example, attempt 2 is rescheduled as 3.
                transportRunner.retryHandler.schedule(transportEvent, i3 + 1);
            } finally {
                // The completion runnable runs on every path, after a send, a retry hand-off or an
                // exception.
                runnable.run();
            }
        }
    }
}
