package authorization;

/**
 * Side effect that ends an authorization request; a null status means the request ended without
 * an answer (ActionDispatcher kind 18 posts it when the request times out).
 */
public final class AuthorizationResult {
    public final AuthorizationStatus status;

    public AuthorizationResult(AuthorizationStatus status) {
        this.status = status;
    }
}
