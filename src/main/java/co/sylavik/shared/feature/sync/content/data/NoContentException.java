package co.sylavik.shared.feature.sync.content.data;

/**
 * Thrown where synced content has nothing for the request (an empty parse result); callers turn
 * it into an empty result or fall back to another language.
 */
public class NoContentException extends RuntimeException {
    public NoContentException() {
        super("No content");
    }
}
