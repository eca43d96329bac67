package errors;

import functional.Function2;

/**
 * RxPlugins' hook for an error that reaches no handler: the error goes on unchanged.
 */
public final class ThrowableMapper implements Function2 {
    @Override
    public final Object apply(Object error) {
        return error;
    }
}
