package premium;

import app.storage.UserStorage;

/**
 * The user's premium state as the purchase flow stores it in user storage ("premium", written by
 * PremiumStatusWriter once a paid purchase is stored). The answer is cached; a restore that
 * changes the state invalidates the cache and checks again.
 */
public class PremiumManager {
    public final UserStorage userStorage;
    public final PremiumCache premiumCache = new PremiumCache();
    public final PremiumChecker premiumChecker = new PremiumChecker();

    public PremiumManager(UserStorage userStorage) {
        this.userStorage = userStorage;
    }

    /** Whether the user has premium, read from the stored purchase state. */
    public boolean isPremium() {
        return premiumChecker.checkPremium();
    }

    /** The last answer read from the purchase state, until it is invalidated. */
    public final class PremiumCache {
        Boolean premium;

        public void invalidate() {
            premium = null;
        }
    }

    /** Reads the purchase state into the cache when it holds no answer. */
    public final class PremiumChecker {
        public boolean checkPremium() {
            if (premiumCache.premium == null) {
                premiumCache.premium = userStorage.isPremium();
            }
            return premiumCache.premium;
        }
    }
}
