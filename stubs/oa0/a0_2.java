// Stand-in for a shipped-build (obfuscated) name of Firebase Messaging's topics subscriber: d queues
// a topic operation and gives the task of its outcome, e runs the queue. There is no Firebase
// Messaging service here, so each queued operation fails as on a device without it.
package oa0;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.ArrayDeque;

public final class a0_2 {
    private final ArrayDeque<TaskCompletionSource<Void>> queue = new ArrayDeque<>();

    public synchronized Task<Void> d(y_2 operation) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        queue.add(source);
        return source.getTask();
    }

    public synchronized void e() {
        TaskCompletionSource<Void> source;
        while ((source = queue.poll()) != null) {
            source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
    }
}
