package messaging;

import com.google.firebase.messaging.FirebaseMessaging;

import app.android.TaskContinuation;
import app.task.Task2;
import app.util.AndroidUtils;
import topics.TopicManager;

/**
 * The push topics of Firebase Cloud Messaging: each change is logged once it ends
 * (app.android.TaskContinuation 4), and a failure does not reach the caller.
 */
public final class FirebaseCloudMessageTopics implements TopicManager {
    public final FirebaseMessaging messaging;

    public FirebaseCloudMessageTopics(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override
    public Task2<Void> subscribe(String topic) {
        return AndroidUtils.toFuture(messaging.subscribeToTopic(topic))
                .continueWith(new TaskContinuation(new CloudMessageTopic(topic), 4));
    }

    @Override
    public Task2<Void> unsubscribe(String topic) {
        return AndroidUtils.toFuture(messaging.unsubscribeFromTopic(topic))
                .continueWith(new TaskContinuation(new CloudMessageTopic(topic), 4));
    }
}
