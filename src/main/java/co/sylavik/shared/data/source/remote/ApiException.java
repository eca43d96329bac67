package co.sylavik.shared.data.source.remote;

/**
 * A call to the backend that failed. statusCode is the HTTP status the backend answered with, or
 * -1 when the call failed without an answer.
 */
public class ApiException extends Exception {
    public final int statusCode;

    public ApiException(String message) {
        this(message, -1, null);
    }

    public ApiException(String message, Throwable cause) {
        this(message, -1, cause);
    }

    public ApiException(Throwable cause) {
        this(cause == null ? null : cause.getMessage(), -1, cause);
    }

    public ApiException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public ApiException(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    /** Whether a failure is the backend's answer to a call, that is an ApiException. */
    public static boolean isApiError(Exception exception) {
        return exception instanceof ApiException;
    }

    /**
     * Whether an operation that failed with this throwable is worth running again: a call that got
     * no answer (an I/O failure, or an ApiException without status), a timeout or rate limit (408,
     * 429) or a server error (5xx). Other answers of the backend and other failures are final.
     */
    public static boolean isRetryable(Throwable throwable) {
        if (throwable instanceof java.io.IOException) {
            return true;
        }
        if (!(throwable instanceof ApiException)) {
            return false;
        }
        int status = ((ApiException) throwable).statusCode;
        return status < 0 || status == 408 || status == 429 || status >= 500;
    }
}
