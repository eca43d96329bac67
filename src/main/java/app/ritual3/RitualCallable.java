package app.ritual3;

import java.util.concurrent.Callable;

/**
 * Background work selected by {@code kind} on {@code target} with one argument. No call site shows
 * what a kind computes, so every kind throws.
 */
public final class RitualCallable implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RitualCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            default:
                throw new IllegalStateException("Unknown RitualCallable kind " + kind);
        }
    }
}
