/*
 * Subscribes to and unsubscribes from named topics through asynchronous tasks.
 */
package topics;

import app.task.Task2;

public interface TopicManager {

    Task2<Void> subscribe(String topic);

    Task2<Void> unsubscribe(String topic);

}
