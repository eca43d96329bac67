// Stand-in for the Facebook SDK's AuthenticationToken under the app's name: the current
// authentication token (none unless set).
package facebook;

public final class AuthTokenData {
    public static final Companion Companion = new Companion();
    private static AuthTokenData current;

    public static final class Companion {
        public synchronized void setCurrentToken(AuthTokenData token) {
            current = token;
        }

        public synchronized AuthTokenData getCurrentToken() {
            return current;
        }
    }
}
