package co.sylavik.shared.util;

/**
 * JSON that parsed but whose values fail the target type's checks.
 */
public class JSONValidationException extends RuntimeException {
    public JSONValidationException(String message) {
        super(message);
    }

    public JSONValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
