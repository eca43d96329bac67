/*
 * Holds the value of a successful attempt. recover returns it untouched, and both flatMap variants
 * turn any throwable into a Failure instead of letting it escape.
 */
package app.result;

import app.function.Mapper;
import app.rituals.RitualCallbackDispatcher;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.Interaction;
import co.sylavik.shared.ruleengine.manager.InteractionManager;

public final class Success<A> extends Attempt<A> {
    protected Success() {
        super(null);
    }

    public Success(A value) {
        super(value);
    }

    @Override
    public final A getOrThrow() {
        return value;
    }

    @Override
    public final <B> Attempt<B> flatMap(RitualCallbackDispatcher dispatcher) {
        // Treats this value as a Boolean and the dispatcher's argument as an Interaction. If
        // either cast fails or logging throws, the error becomes a Failure; otherwise the same
        // Boolean is wrapped in a new Success.
        Attempt attempt;
        try {
            Interaction interaction = (Interaction) dispatcher.argument;
            Boolean executed = (Boolean) this.value;
            Ln.d(InteractionManager.getLogTag(interaction), "Interaction executed");
            attempt = new Success<>(executed);
        } catch (Throwable error) {
            attempt = new Failure<>(error);
        }
        return attempt;
    }

    @Override
    public final <B> Attempt<B> flatMap(Mapper<A, Attempt<B>> next) {
        // A throwing next becomes a Failure, as in of().
        try {
            return next.apply(value);
        } catch (Throwable error) {
            return new Failure<>(error);
        }
    }

    @Override
    public final Attempt<A> recover(Mapper<Throwable, A> recovery) {
        // There is no error to recover from, so recovery is never called.
        return this;
    }
}
