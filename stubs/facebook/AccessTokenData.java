// Stand-in for the Facebook SDK's AccessToken under the app's name: the signed-in Facebook token.
// No one signs in with Facebook here, so there is never a current token.
package facebook;

import java.util.Date;

public final class AccessTokenData {
    public static final Date DEFAULT_DATE = new Date(Long.MAX_VALUE);
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public boolean isCurrentTokenActive() {
            AccessTokenData token = AccessTokenStore.companion.getInstance().getCurrentToken();
            return token != null;
        }
    }
}
