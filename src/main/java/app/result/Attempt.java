package app.result;

import app.function.Callback;
import app.function.Mapper;
import app.rituals.RitualCallbackDispatcher;

/**
 * Result of a step that either produced a value (Success) or threw (Failure).
 */
public abstract class Attempt<A> {
    public final A value;

    public Attempt(A value) {
        this.value = value;
    }

    public static final <A> Attempt<A> of(Callback<A> supplier) {
        // Catches every Throwable, including Errors, and turns it into a Failure.
        try {
            return new Success(supplier.apply());
        } catch (Throwable error) {
            return new Failure(error);
        }
    }

    public abstract <E extends RuntimeException> A getOrThrow() throws E;

    public abstract <B> Attempt<B> flatMap(RitualCallbackDispatcher dispatcher);

    /**
     * Hands a success's value to next and returns the attempt it makes; a failure passes on its
     * error.
     */
    public abstract <B> Attempt<B> flatMap(Mapper<A, Attempt<B>> next);

    public abstract Attempt<A> recover(Mapper<Throwable, A> recovery);
}
