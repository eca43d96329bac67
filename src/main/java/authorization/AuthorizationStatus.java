package authorization;

/**
 * Outcome of a permission request, as ActionDispatcher (kind 19) folds it into an
 * {@link AuthorizationState}.
 */
public enum AuthorizationStatus {
    AUTHORIZED,
    NOT_AUTHORIZED,
    DENIED,
    FAILED
}
