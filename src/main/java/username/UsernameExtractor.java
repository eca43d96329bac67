package username;

import androidx.compose.ui.platform.b2_2;

import app.auth.UserAuthManager;
import app.storage.UserStorage;

/**
 * Finds a name to fill in the onboarding's name question ("auto_fill_username"): the name the
 * profile already holds, else the part of the signed-in account's e-mail before the '@'.
 */
public final class UsernameExtractor {
    public final UserStorage userStorage;
    public final UserAuthManager account;

    public UsernameExtractor(UserStorage userStorage, UserAuthManager account) {
        this.userStorage = userStorage;
        this.account = account;
    }

    /** The profile's name, else the one extracted from the account; null when neither has one. */
    public final String getName() {
        String name = userStorage.getDisplayNameOr(null);
        return b2_2.t0(name) ? name : extract();
    }

    /** The account e-mail's local part; null without a signed-in e-mail. */
    public final String extract() {
        String email = account.getEmail();
        if (b2_2.v0(email)) {
            return null;
        }
        int at = email.indexOf('@');
        return at > 0 ? email.substring(0, at) : null;
    }
}
