package app.android;

import java.util.concurrent.Callable;

/**
 * Background work selected by {@code kind} on {@code target}. No call site shows what a kind
 * computes, so every kind throws.
 */
public final class OfferCallable implements Callable<Object> {
    public final Object target;
    public final int kind;

    public OfferCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            default:
                throw new IllegalStateException("Unknown OfferCallable kind " + kind);
        }
    }
}
