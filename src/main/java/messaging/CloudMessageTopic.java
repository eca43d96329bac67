package messaging;

/**
 * A cloud-messaging topic the app subscribes to; logged by name once the subscription ends
 * (app.android.TaskContinuation 4).
 */
public final class CloudMessageTopic {
    public final String name;

    public CloudMessageTopic(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
