package co.sylavik.shared.fcm.handlers.exception;

/**
 * A push message whose data a handler cannot read.
 */
public class MalformedFcmMessageException extends Exception {
    public MalformedFcmMessageException(String message) {
        super(message);
    }
}
