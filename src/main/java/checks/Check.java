package checks;

import co.sylavik.shared.util.RuntimeAssert;

/**
 * Data checks that report a failed condition and let the caller go on: a debug build crashes
 * with the message, a release build only logs it.
 */
public final class Check {
    private Check() {
    }

    public static void verify(String message, boolean condition) {
        if (!condition) {
            RuntimeAssert.crashInDebug(message);
        }
    }
}
