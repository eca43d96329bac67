/*
 * Holds the error of a failed attempt. Every operation except recover keeps the same throwable, so
 * a failure passes unchanged through any chain of flatMap calls.
 */
package app.result;

import app.function.Mapper;
import app.rituals.RitualCallbackDispatcher;

public final class Failure<A> extends Attempt<A> {
    public final Throwable throwable;

    public Failure(Throwable throwable) {
        super(null);
        this.throwable = throwable;
    }

    @Override
    public final <E extends RuntimeException> A getOrThrow() throws RuntimeException {
        Throwable error = this.throwable;
        // An unchecked error is rethrown as it is. A checked exception or an Error is wrapped in a
        // RuntimeException whose cause is the original.
        if (error instanceof RuntimeException) {
            throw ((RuntimeException) error);
        }
        throw new RuntimeException(error);
    }

    @Override
    public final <B> Attempt<B> flatMap(RitualCallbackDispatcher dispatcher) {
        return new Failure(this.throwable);
    }

    @Override
    public final <B> Attempt<B> flatMap(Mapper<A, Attempt<B>> next) {
        return new Failure<>(this.throwable);
    }

    @Override
    public final Attempt<A> recover(Mapper<Throwable, A> recovery) {
        // If the recovery itself throws, the result is a new Failure holding that new error, not
        // the original one.
        try {
            return new Success(recovery.apply(this.throwable));
        } catch (Throwable error) {
            return new Failure(error);
        }
    }
}
