package cancellation;

import app.task.CancellationTokenSource;

/**
 * The token side of a CancellationTokenSource: tasks ask it whether their work was cancelled.
 */
public final class CancellationHandle {
    public final CancellationTokenSource source;
    public final int kind;

    public CancellationHandle(CancellationTokenSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    public final boolean isCancellationRequested() {
        return this.source.isCancellationRequested();
    }

    public final boolean isCancelled() {
        return isCancellationRequested();
    }
}
