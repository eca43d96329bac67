package app.topics;

/**
 * The push topic an enrollment asks the device to register for; null when the backend named none
 * (app.android.TaskResultFunction 1).
 */
public final class TopicRegistration {
    public final String topic;

    public TopicRegistration(String topic) {
        this.topic = topic;
    }
}
