package producers;

import app.content.Scope;

/**
 * A value made on demand for a scope (presenter2.CallbackDispatcher.compute resolves it): the
 * producer hands the scope to its source, which makes the value.
 */
public final class Producer {

    /** Makes the value for one scope. */
    public interface Source {
        Object resolve(Scope scope);
    }

    public final Source source;

    public Producer(Source source) {
        this.source = source;
    }
}
