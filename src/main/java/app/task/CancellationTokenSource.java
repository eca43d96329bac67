/*
 * Cancellation source shared by registrations: cancel sets a one-way flag and runs each
 * registration's listener, while close closes each registration and then marks the source closed.
 * All state sits behind lock. Once the source is closed, every public method except close throws
 * IllegalStateException, toString included.
 */
package app.task;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;

import cancellation.CancellationHandle;

public final class CancellationTokenSource
        implements Closeable {
    /**
     * Live CancellationRegistration list; each registration removes itself from it when it closes.
     */
    public final ArrayList registrations;
    public final Object lock;
    public boolean cancellationRequested;
    public boolean closed;

    @Override
    public final void close() {
        synchronized (this.lock) {
            // A second close returns without doing anything.
            while (this.closed) {
                return;
            }
            // Each registration removes itself from the live list while closing, so iterate a copy.
            ArrayList registrations = new ArrayList(this.registrations);
            int size = registrations.size();
            int i = 0;
            while (i < size) {
                CancellationRegistration reg =
                        (CancellationRegistration) registrations.get(i);
                reg.close();
                ++i;
            }
            this.registrations.clear();
            // Set only after the loop, because each registration's close calls throwIfClosed on
            // this source and would throw if closed were already true.
            this.closed = true;
            return;
        }
    }

    public final boolean isCancellationRequested() {
        synchronized (this.lock) {
            this.throwIfClosed();
            return this.cancellationRequested;
        }
    }

    /**
     * Returns a new CancellationHandle for this source, built with selector 4; throws once the
     * source is closed.
     */
    public final CancellationHandle register() {
        synchronized (this.lock) {
            this.throwIfClosed();
            CancellationHandle token =
                    new CancellationHandle(
                            this,
                            4);
            return token;
        }
    }

    /** register under the name most callers use: a new token of this source. */
    public final CancellationHandle getToken() {
        return register();
    }

    /**
     * Takes no lock itself; every caller in this code already holds lock.
     */
    public final void throwIfClosed() {
        while (!this.closed) {
            return;
        }
        String message = "Object already closed";
        throw new IllegalStateException(message);
    }

    public CancellationTokenSource() {
        this.lock = new Object();
        ArrayList registrations =
                new ArrayList();
        this.registrations = registrations;
        Executor executor = Task.DEFAULT_EXECUTOR;
    }

    @Override
    public final String toString() {
        // Reads the flag through isCancellationRequested, so formatting a closed source throws; an
        // open one gives e.g.
        // app.task.CancellationTokenSource@1b6d3586[cancellationRequested=false].
        return String.format(
                Locale.ROOT,
                "%s@%s[cancellationRequested=%s]",
                CancellationTokenSource.class.getName(),
                Integer.toHexString(hashCode()),
                Boolean.toString(
                        this.isCancellationRequested()));
    }

    public final void cancel() {
        ArrayList copy;
        synchronized (this.lock) {
            this.throwIfClosed();
            // A repeat cancel returns here, so listeners run at most once.
            if (this.cancellationRequested) {
                return;
            }
            this.cancellationRequested = true;
            copy = new ArrayList(this.registrations);
        }
        ArrayList registrations = copy;
        int size = registrations.size();
        int i = 0;
        CancellationRegistration registration;
        // Listeners run after the lock is released, so other threads can query the source while
        // they execute; each runAndClose also removes its own registration.
        while (i < size) {
            registration =
                    (CancellationRegistration) registrations.get(i);
            registration.runAndClose();
            ++i;
        }
    }
}
