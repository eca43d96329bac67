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
}
