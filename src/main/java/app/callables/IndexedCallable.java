package app.callables;

import java.util.concurrent.Callable;

/**
 * Background steps built as {@code new IndexedCallable(kind, target, value)}; kind picks the body.
 * Its one kind, 10 (content4.TaskContinuation 15: a lookup in a StoreLoader's store by key), has
 * no body any caller shows, so every kind throws.
 */
public final class IndexedCallable implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object value;

    public IndexedCallable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public Object call() {
        switch (kind) {
            default:
                throw new IllegalStateException("IndexedCallable: no branch for kind " + kind);
        }
    }
}
