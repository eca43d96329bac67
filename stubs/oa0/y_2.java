// Stand-in for a shipped-build (obfuscated) name of Firebase Messaging's topic operation: an
// operation code ("S" subscribe, "U" unsubscribe) and a topic.
package oa0;

public final class y_2 {
    public final String operation;
    public final String topic;

    public y_2(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
