/*
 * Assertion helpers whose behaviour depends on static state set by configure(). In debug builds a
 * failed check throws AssertionError and crashInDebug throws DebugError, while in release builds
 * both only log through Ln, at error or wtf level. Thread checks delegate to the configured
 * CurrentThread. The crash paths consult DebugSettings and the registered CrashInDebugHandler
 * before throwing. Thread assertions need configure() to have run first, and the handler must be
 * set before a crash path can reach it.
 */
package co.sylavik.shared.util;

import app.debug.DebugSettings;

import co.sylavik.shared.Ln;

/**
 * Runtime assertions.
 */
public class RuntimeAssert {
    private static final String TAG = "RuntimeAssert";

    /**
     * Defaults to false, so before configure() runs, failed checks are only logged and never
     * throw.
     */
    private static boolean isDebugBuild;
    /**
     * Placeholder until configure() replaces it. Any thread assertion made earlier throws
     * IllegalStateException in every build type, because the thread check is evaluated before
     * isDebugBuild is read.
     */
    private static CurrentThread currentThread = new CurrentThread() {
        @Override
        public boolean isInBackground() {
            throw new IllegalStateException("RuntimeAssert not initialized.");
        }

        @Override
        public boolean isOnUi() {
            throw new IllegalStateException("RuntimeAssert not initialized.");
        }
    };
    /**
     * Read by the crash path only when DebugSettings.shouldCrashOnException is true after a
     * refresh; it is volatile, so a handler set on one thread is seen by the others.
     */
    private static volatile CrashInDebugHandler crashInDebugHandler;

    private RuntimeAssert() {
    }

    /**
     * Extends Error, not Exception, so catch (Exception) blocks around a crashInDebug call do not
     * swallow it in debug builds.
     */
    public static class DebugError extends Error {
        public DebugError(String detailMessage) {
            super(detailMessage);
        }

        public DebugError(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }

    /**
     * Initializes the {@link RuntimeAssert} tool.
     */
    public static void configure(boolean isDebugBuild, CurrentThread currentThread) {
        RuntimeAssert.isDebugBuild = isDebugBuild;
        RuntimeAssert.currentThread = currentThread;
    }

    public static void assertFalse(boolean check, String msg) {
        if (check) {
            throwAssertionErrorInDebug(msg);
        }
    }

    /**
     * The Lazy overloads call msg.get() only when the check fails, so an expensive message costs
     * nothing on the passing path.
     */
    public static void assertFalse(boolean check, Lazy<String> msg) {
        if (check) {
            throwAssertionErrorInDebug(msg.get());
        }
    }

    public static void assertInBackground() {
        assertInBackground("This should be performed in Background Thread.");
    }

    public static void assertInBackground(String msg) {
        assertTrue(currentThread.isInBackground(), msg);
    }

    public static void assertInBackground(Lazy<String> msg) {
        assertTrue(currentThread.isInBackground(), msg);
    }

    public static void assertNonNull(Object object, String msg) {
        if (object == null) {
            throwAssertionErrorInDebug(msg);
        }
    }

    public static void assertNonNull(Object object, Lazy<String> msg) {
        if (object == null) {
            throwAssertionErrorInDebug(msg.get());
        }
    }

    public static void assertNull(Object object, String msg) {
        if (object != null) {
            throwAssertionErrorInDebug(msg);
        }
    }

    public static void assertNull(Object object, Lazy<String> msg) {
        if (object != null) {
            throwAssertionErrorInDebug(msg.get());
        }
    }

    public static void assertNullAndLogWtf(Object object, String msg) {
        if (object != null) {
            throwAssertionErrorInDebugAndLogWtf(msg);
        }
    }

    public static void assertNullAndLogWtf(Object object, Lazy<String> msg) {
        if (object != null) {
            throwAssertionErrorInDebugAndLogWtf(msg.get());
        }
    }

    public static void assertOnUiThread() {
        assertOnUiThread("This should be performed on UI Thread.");
    }

    public static void assertOnUiThread(String msg) {
        assertTrue(currentThread.isOnUi(), msg);
    }

    public static void assertOnUiThread(Lazy<String> msg) {
        assertTrue(currentThread.isOnUi(), msg);
    }

    /**
     * Checks that the current thread is the network executor; only in debug builds.
     */
    public static void assertOnNetworkExecutor() {
        // Unlike the other checks, release builds skip this one entirely, without even logging.
        // The check is a substring match, so any thread whose name contains NETWORK_EXECUTOR
        // passes.
        if (isDebugBuild) {
            String threadName = Thread.currentThread().getName();
            assertTrue(threadName.contains("NETWORK_EXECUTOR"),
                    "Expected network executor, got: " + threadName);
        }
    }

    /**
     * Checks that the current thread is the sync executor; only in debug builds.
     */
    public static void assertOnSyncExecutor() {
        if (isDebugBuild) {
            String threadName = Thread.currentThread().getName();
            assertTrue(threadName.contains("SYNC_EXECUTOR"),
                    "Expected sync executor, got: " + threadName);
        }
    }

    public static void assertTrue(boolean check, String msg) {
        if (!check) {
            throwAssertionErrorInDebug(msg);
        }
    }

    public static void assertTrue(boolean check, Lazy<String> msg) {
        if (!check) {
            throwAssertionErrorInDebug(msg.get());
        }
    }

    /**
     * Release builds pass the throwable, message and arguments to Ln.e and return normally, so
     * code after this call still runs there and must cope with the failed state.
     */
    public static void crashInDebug(Throwable throwable, String msg, Object... args) {
        if (isDebugBuild) {
            crash(throwable, msg, args);
        } else {
            Ln.e(TAG, throwable, msg, args);
        }
    }

    public static void crashInDebug(String msg, Object... args) {
        if (isDebugBuild) {
            crash(msg, args);
        } else {
            Ln.e(TAG, msg, args);
        }
    }

    public static void crashInDebugAndLogWtf(Throwable throwable, String msg, Object... args) {
        if (isDebugBuild) {
            crash(throwable, msg, args);
        } else {
            Ln.wtf(TAG, throwable, msg, args);
        }
    }

    public static void crashInDebugAndLogWtf(String msg, Object... args) {
        if (isDebugBuild) {
            crash(msg, args);
        } else {
            Ln.wtf(TAG, msg, args);
        }
    }

    public static CurrentThread getCurrentThread() {
        return currentThread;
    }

    public static boolean isDebugBuild() {
        return isDebugBuild;
    }

    public static void setCrashInDebugHandler(CrashInDebugHandler crashInDebugHandler) {
        RuntimeAssert.crashInDebugHandler = crashInDebugHandler;
    }

    private static void crash(Throwable throwable, String msg, Object... args) {
        String message = String.format(msg, args);
        // The message is formatted once and shared by the log, the handler and the DebugError; if
        // the handler throws, that exception propagates instead of the DebugError.
        logExceptionAndCrashForIos(message);
        throw new DebugError(message, throwable);
    }

    private static void crash(String msg, Object... args) {
        String message = String.format(msg, args);
        logExceptionAndCrashForIos(message);
        throw new DebugError(message);
    }

    /**
     * DebugSettings is refreshed twice, once inside logExceptionForIos and again here, so the flag
     * is re-read before deciding whether to hand the message to the handler.
     */
    private static void logExceptionAndCrashForIos(String message) {
        logExceptionForIos(message);
        DebugSettings.refresh();
        if (DebugSettings.shouldCrashOnException) {
            crashInDebugHandler.crashInDebug(message);
        }
    }

    /**
     * Logs only when shouldCrashOnException is set; otherwise a failed assertion in a debug build
     * throws without this log line.
     */
    private static void logExceptionForIos(String message) {
        DebugSettings.refresh();
        if (DebugSettings.shouldCrashOnException) {
            Ln.e(TAG, message);
        }
    }

    private static void throwAssertionError(String msg, Object... args) {
        String message = String.format(msg, args);
        logExceptionForIos(message);
        throw new AssertionError(message);
    }

    private static void throwAssertionErrorInDebug(String msg, Object... args) {
        if (isDebugBuild) {
            throwAssertionError(msg, args);
        } else {
            Ln.e(TAG, msg, args);
        }
    }

    private static void throwAssertionErrorInDebugAndLogWtf(String msg, Object... args) {
        if (isDebugBuild) {
            throwAssertionError(msg, args);
        } else {
            Ln.wtf(TAG, msg, args);
        }
    }

    /**
     * Abstracts current thread operation.
     */
    public interface CurrentThread {

        /**
         * Return values feed assertTrue directly, so an implementation that throws, like the
         * default one, fails the assertion call itself instead of reporting through the debug or
         * release path.
         */
        boolean isInBackground();

        boolean isOnUi();
    }

    /**
     * Abstracts crashInDebug operation.
     */
    public interface CrashInDebugHandler {
        void crashInDebug(String message);
    }
}
