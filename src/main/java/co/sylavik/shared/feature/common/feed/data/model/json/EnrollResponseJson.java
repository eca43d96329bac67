package co.sylavik.shared.feature.common.feed.data.model.json;

/**
 * The backend's answer to an enrollment: the push topic the device is to register for, if any
 * (app.android.TaskResultFunction 1 turns it into a TopicRegistration).
 */
public class EnrollResponseJson {
    public String topicToRegister;

    public String getTopicToRegister() {
        return topicToRegister;
    }
}
