package app.posts;

import app.post.PostMessage;
import io.reactivex.subjects.PublishSubject;

/**
 * Hands on the moderators' posts that arrive by push (app.fcm.FeedMessageHandler) to whoever
 * observes posts.
 */
public class PostPublisher {
    public final PublishSubject<PostMessage> posts = PublishSubject.create();

    public void publish(PostMessage message) {
        posts.onNext(message);
    }
}
