// Stand-in for the shipped build's obfuscated name of Crashlytics' task helper: a waits for a task
// (up to a few seconds, on any thread) and gives its result, or throws its failure.
package p90;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class q0_2 {
    private q0_2() {
    }

    public static <T> T a(Task<T> task) throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, done -> latch.countDown());
        if (!latch.await(4L, TimeUnit.SECONDS)) {
            throw new TimeoutException();
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.getException() != null) {
            throw task.getException();
        }
        throw new IllegalStateException("Task was cancelled");
    }
}
