/*
 * Thread factory that names threads AndroidExecutors.<executor name>-thread-<n>, numbering from 1
 * for each factory, e.g. AndroidExecutors.SYNC_EXECUTOR-thread-1.
 */
package app.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory
        implements ThreadFactory {
    /**
     * Number for the next thread, starting at 1.
     */
    public final AtomicInteger threadNumber;
    public final String executorName;
    public final String namePrefix;

    public NamedThreadFactory(String str) {
        this.namePrefix = "AndroidExecutors";
        this.executorName = str;
        this.threadNumber = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        StringBuilder sb =
                new StringBuilder();
        StringBuilder append = sb.append(this.namePrefix).append(".")
                .append(
                        this.executorName).append(
                "-thread-");
        return new Thread(
                runnable,
                append.append(this.threadNumber.getAndIncrement()).toString());
    }
}
