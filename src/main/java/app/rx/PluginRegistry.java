package app.rx;

/**
 * The plugins the RxPlugins hooks consult: an error handler and the hook of single-value sources.
 * Both are the defaults, which leave errors and sources as they are.
 */
public final class PluginRegistry {

    public static final PluginRegistry INSTANCE = new PluginRegistry();

    /** Default error handler: the error is not handled any further. */
    public static final class ErrorHandler {
    }

    /** Default hook of single-value sources: a source passes through unchanged. */
    public static final class SingleHook {
    }

    private final ErrorHandler errorHandler = new ErrorHandler();

    private final SingleHook singleHook = new SingleHook();

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public SingleHook getSingleHook() {
        return singleHook;
    }
}
