package app.rx;

/**
 * The plugins the RxPlugins hooks consult: an error handler, the hook of single-value sources and
 * the schedulers hook. All are the defaults, which leave errors, sources and schedulers as they are.
 */
public final class PluginRegistry {

    public static final PluginRegistry INSTANCE = new PluginRegistry();

    /** Default error handler: the error is not handled any further. */
    public static final class ErrorHandler {
    }

    /** Default hook of single-value sources: a source passes through unchanged. */
    public static final class SingleHook {
    }

    /** Default schedulers hook: the standard schedulers are made. */
    public static final class SchedulersHook {
    }

    private final ErrorHandler errorHandler = new ErrorHandler();

    private final SingleHook singleHook = new SingleHook();

    private final SchedulersHook schedulersHook = new SchedulersHook();

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public SingleHook getSingleHook() {
        return singleHook;
    }

    public SchedulersHook getSchedulersHook() {
        return schedulersHook;
    }
}
