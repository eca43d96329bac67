/*
 * Links one Runnable to a CancellationTokenSource: the source runs it through runAndClose when
 * cancelled, and close detaches it from the source's registration list. Closing drops the token
 * and listener references, so each registration fires at most once.
 */
package app.task;

import java.io.Closeable;

public final class CancellationRegistration
        implements Closeable {
    public final Object lock;
    public boolean closed;
    public CancellationTokenSource token;
    public Runnable listener;

    public CancellationRegistration(CancellationTokenSource cancellationTokenSource, Runnable runnable) {
        this.lock = new Object();
        this.token = cancellationTokenSource;
        this.listener = runnable;
    }

    /**
     * Runs the listener while holding this lock, so a concurrent close waits until it returns; a
     * registration that is already closed throws instead of running.
     */
    public final void runAndClose() {
        synchronized (this.lock) {
            if (this.closed) {
                String message = "Object already closed";
                throw new IllegalStateException(message);
            }
            this.listener.run();
        }
        this.close();
        return;

    }

    /**
     * A repeat call does nothing. Takes this lock and releases it before taking the token's lock,
     * and throws IllegalStateException if the token is already closed.
     */
    @Override
    public final void close() {
        CancellationTokenSource token;
        synchronized (this.lock) {
            boolean closed = this.closed;
            if (closed) {
                return;
            }
            this.closed = true;
            token = this.token;

            this.token = null;
            this.listener = null;
        }
        // When called from CancellationTokenSource.close this thread already holds token.lock, and
        // Java monitors are reentrant, so this does not block.
        synchronized (token.lock) {
            token.throwIfClosed();
            token.registrations.remove(this);
        }
    }
}
