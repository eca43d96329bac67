package app.result;

import app.function.Callback;
import app.functional.ThrowingFunction;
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

    /**
     * Hands a failure's error to handler (a success is left alone) and returns this attempt; an error thrown by the
     * handler is rethrown unchecked.
     */
    public final Attempt<A> onFailure(ThrowingFunction handler) {
        if (this instanceof Failure) {
            try {
                handler.apply3(((Failure<A>) this).throwable);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return this;
    }

    /** The value of a success; null for a failure. */
    public final A get() {
        return value;
    }
}
