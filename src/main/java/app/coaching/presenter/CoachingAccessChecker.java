package app.coaching.presenter;

import app.storage.UserStorage;

import co.sylavik.shared.data.enums.DailyCoachingType;

/**
 * Tells whether a daily coaching type is open to the user (app.async.PurchaseFlow shows it
 * unlocked or locked): the coaching types are open to a subscriber.
 */
public final class CoachingAccessChecker {
    public final UserStorage userStorage;

    public CoachingAccessChecker(UserStorage userStorage) {
        this.userStorage = userStorage;
    }

    public boolean isUnlocked(DailyCoachingType type) {
        return userStorage.isPremium();
    }
}
