package store;

import java.util.concurrent.Semaphore;

import app.content4.ContentApiImpl;

/**
 * The habit-completion lottie's content store (HabitCompletionLottieProvider): the content API it
 * asks for the sync or content version, and the lock a fetch takes before it asks, so one fetch
 * runs at a time.
 */
public final class QuameTroStore {
    public final ContentApiImpl remoteApi;
    public final Lock lock = new Lock();

    public QuameTroStore(ContentApiImpl remoteApi) {
        this.remoteApi = remoteApi;
    }

    /** A single-holder lock; acquire waits, without being interrupted, until the lock is free. */
    public static final class Lock {
        public final Semaphore permits = new Semaphore(1);

        public void acquire() {
            permits.acquireUninterruptibly();
        }
    }
}
