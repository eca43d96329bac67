package app.transport;

/**
 * Where a batch of stored events goes: the backend's name and the delivery priority.
 */
public final class DeliveryContext {
    public final String backendName;
    public final int priority;

    public DeliveryContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
