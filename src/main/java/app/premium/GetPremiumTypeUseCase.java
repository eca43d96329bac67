package app.premium;

import app.storage.UserStorage;

/**
 * The premium-type use case: its callers read the premium type from the user storage it holds: 1
 * paid premium, 2 a gifted premium (a "gift_premium_valid_until" is stored), 3 no premium.
 */
public final class GetPremiumTypeUseCase {
    public final UserStorage userStorage;

    public GetPremiumTypeUseCase(UserStorage userStorage) {
        this.userStorage = userStorage;
    }
}
