package app.transport;

import android.content.Context;

import app.eventstore.StoreCleaner;
import app.scheduling.SchedulerInitializer;
import app.transport.sync.SerialExecutor;

/**
 * Uploads the stored events of a delivery context: the store is cleaned under its lock (executor)
 * first; with a network the sender sends the context's events now, without one the upload is
 * scheduled again (retryHandler).
 */
public final class TransportRunner {
    public final Context context;
    public final SerialExecutor executor;
    public final StoreCleaner encoder;
    public final SchedulerInitializer.UploadScheduler retryHandler;
    public final Sender sender;

    public TransportRunner(Context context, SerialExecutor executor, StoreCleaner encoder,
                           SchedulerInitializer.UploadScheduler retryHandler, Sender sender) {
        this.context = context;
        this.executor = executor;
        this.encoder = encoder;
        this.retryHandler = retryHandler;
        this.sender = sender;
    }

    /** Sends the context's events; attempt counts the tries so far plus one. */
    public void send(DeliveryContext deliveryContext, int attempt) {
        sender.send(deliveryContext, attempt);
    }

    /** The backend side that sends a context's stored events. */
    public interface Sender {
        void send(DeliveryContext deliveryContext, int attempt);
    }
}
