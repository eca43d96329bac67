package app.session;

/**
 * Built by app.factories.MiscProviderFactory with the dependencies it keeps.
 */
public class SessionProvider {
    public final app.auth.UserAuthManager userAuthManager;

    public SessionProvider(app.auth.UserAuthManager userAuthManager) {
        this.userAuthManager = userAuthManager;
    }
}
