/*
 * Callable whose result is picked by the kind given at construction, and because kind is final,
 * one instance always takes the same branch.
 */
package app.purchase;

import app.provider.ValueProvider;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable<Object> {

    public final int kind;

    public ResultCallable(int kind) {
        this.kind = kind;
    }

    // Kinds 0 and 1 yield nothing; any other kind delegates to ValueProvider.
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
            case 1:
                return null;
            default:
                return ValueProvider.get();
        }
    }
}
