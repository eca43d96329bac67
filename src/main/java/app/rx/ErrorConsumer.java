package app.rx;

import functional.Consumer2;

/**
 * The argument is neither cast nor inspected, so any object is accepted.
 */
public final class ErrorConsumer implements Consumer2 {
    @Override
    public final void accept(Object obj) {
        // The error handler is looked up; nothing else is done with the error.
        PluginRegistry.INSTANCE.getErrorHandler();
    }
}
