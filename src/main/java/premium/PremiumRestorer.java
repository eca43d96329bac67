package premium;

import app.storage.UserStorage;

/**
 * The state of the premium a user was gifted, read with each restore: 1 when no gift is stored,
 * 2 while the gift is valid ("gift_premium_valid_until", in epoch milliseconds, is still ahead)
 * and 3 once it has run out.
 */
public class PremiumRestorer {
    public final UserStorage userStorage;

    public PremiumRestorer(UserStorage userStorage) {
        this.userStorage = userStorage;
    }

    public int getRestoreCount() {
        if (!userStorage.store.contains("gift_premium_valid_until")) {
            return 1;
        }
        long validUntil = userStorage.store.getLong("gift_premium_valid_until", 0L);
        return validUntil > System.currentTimeMillis() ? 2 : 3;
    }
}
