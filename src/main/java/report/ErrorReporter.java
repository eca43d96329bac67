package report;

import co.sylavik.shared.Ln;

/**
 * Reports an error the app caught and carries on from (a non-fatal): it goes to the log's trees,
 * the crash reporter among them, instead of being thrown.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    public ErrorReporter() {
    }

    public static void report(Throwable error) {
        Ln.e(TAG, error, "Non-fatal error");
    }
}
