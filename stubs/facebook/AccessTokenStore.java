// Stand-in for the Facebook SDK's AccessTokenManager under the app's name: holds the current access
// token (none unless set).
package facebook;

public final class AccessTokenStore {
    public static final Companion companion = new Companion();
    private static AccessTokenStore instance;

    private AccessTokenData currentToken;

    public AccessTokenData getCurrentToken() {
        return currentToken;
    }

    public void setCurrentToken(AccessTokenData token, boolean saveToCache) {
        currentToken = token;
    }

    public static final class Companion {
        public synchronized AccessTokenStore getInstance() {
            if (instance == null) {
                instance = new AccessTokenStore();
            }
            return instance;
        }
    }
}
