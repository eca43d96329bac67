package user;

import app.auth.UserAuthManager;
import premium.PremiumManager;

/**
 * The user as the circle join checks see them (backup.ActionDispatcher 9): signed in or not, and
 * premium or not.
 */
public final class UserManager {
    public final UserAuthManager authManager;
    public final PremiumManager premiumManager;

    public UserManager(UserAuthManager authManager, PremiumManager premiumManager) {
        this.authManager = authManager;
        this.premiumManager = premiumManager;
    }

    public boolean isLoggedIn() {
        return authManager.isLoggedIn();
    }

    public boolean isPremium() {
        return premiumManager.isPremium();
    }
}
