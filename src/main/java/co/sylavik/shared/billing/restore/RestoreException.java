package co.sylavik.shared.billing.restore;

/**
 * A purchase restore that could not go on, with the reason.
 */
public class RestoreException extends Exception {

    public RestoreException(String message) {
        super(message);
    }
}
