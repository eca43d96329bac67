/*
 * Static hook points that reactive sources and errors pass through. Each volatile field holds a
 * handler, and each static method reads its field once, applies the handler if it is non-null, and
 * otherwise returns the input unchanged. reportError sends errors to the error handler and falls
 * back to the current thread's uncaught-exception handler.
 */
package app.rx;

import browser.BrowserFallback;
import errors.ThrowableMapper;
import app.util.FontUtils;
import functional.Action;
import hooks.ComputationHandler;
import reactive.ReactiveSource;

public final class RxPlugins {

    public static volatile ErrorConsumer onErrorHandler = new ErrorConsumer();

    public static volatile PairResultMapper onSingleHandler = new PairResultMapper();

    public static volatile ComputationHandler onComputationHandler = new ComputationHandler();

    public static volatile BrowserFallback onObservableHandler = new BrowserFallback();

    public static volatile ThrowableMapper onMaybeHandler = new ThrowableMapper();

    public static volatile ResultMapper onFlowableHandler = new ResultMapper();

    public static volatile ApiResultMapper onSingleAssemblyHandler = new ApiResultMapper();

    static {
        new FontUtils();
    }

    public static <T> ReactiveSource.StartAction<T> onSingleAssembly(ReactiveSource.StartAction<T> source) {
        // The volatile field is copied to a local once, so a concurrent reassignment between the
        // null check and the call cannot swap the handler or make it null.
        ApiResultMapper f = onSingleAssemblyHandler;
        if (f != null) {
            return (ReactiveSource.StartAction) f.apply(source);
        }
        return source;
    }

    public static void reportError(Throwable error) {
        ErrorConsumer c = onErrorHandler;
        if (c != null) {
            try {
                c.accept(error);
                return;
            } catch (Throwable e) {
                // If the handler throws, its exception goes to the uncaught handler first, and
                // control then falls through so the original error is delivered as well.
                System.err.println("The onError handler threw an Exception. It shouldn't. => " + e.getMessage());
                e.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
            }
        }
        // Reached when no handler is set or after the handler threw; a handler that returns
        // normally skips this.
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    public static Throwable onUnhandledError(Throwable error) {
        ThrowableMapper function = onMaybeHandler;
        return function != null ? (Throwable) function.apply(error) : error;
    }

    public static Action onObservableAssembly(Action source) {
        BrowserFallback function = onObservableHandler;
        return function != null ? (Action) function.apply(source) : source;
    }
}
