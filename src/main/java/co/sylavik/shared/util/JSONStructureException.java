package co.sylavik.shared.util;

/**
 * JSON text that does not have the structure the target type needs.
 */
public class JSONStructureException extends RuntimeException {
    public JSONStructureException(String message) {
        super(message);
    }

    public JSONStructureException(String message, Throwable cause) {
        super(message, cause);
    }

    public JSONStructureException(Throwable cause) {
        super(cause);
    }
}
