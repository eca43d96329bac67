package co.sylavik.shared.data.source.remote.model;

/**
 * One answer of a backend function: its message, and the identifier (such as a notification id)
 * the message is about, when it concerns one.
 */
public class ApiResponse {
    private String message;
    private String associatedIdentifier;

    public String getMessage() {
        return message;
    }

    public String getAssociatedIdentifier() {
        return associatedIdentifier;
    }
}
