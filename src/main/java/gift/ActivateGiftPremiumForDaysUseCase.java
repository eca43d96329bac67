package gift;

import app.analytics.AnalyticsTracker;
import app.storage.UserStorage;
import app.time.Clock;

import premium.PremiumRestorer;

/**
 * Gives the user premium for a number of days as a gift (the rule engine's user.activateGiftPremium):
 * refused while a gift is active (giftSubscriptionStorage state 2) or the user pays; the gift itself
 * is stored by ActivateGiftPremiumCallback once the user has a session.
 */
public final class ActivateGiftPremiumForDaysUseCase {
    public final UserStorage userStorage;
    public final PremiumRestorer giftSubscriptionStorage;
    public final UserApiProvider userApiProvider;
    public final AnalyticsTracker analytics;
    public final Clock clock;

    public ActivateGiftPremiumForDaysUseCase(UserStorage userStorage, PremiumRestorer giftSubscriptionStorage,
                                             UserApiProvider userApiProvider, AnalyticsTracker analytics, Clock clock) {
        this.userStorage = userStorage;
        this.giftSubscriptionStorage = giftSubscriptionStorage;
        this.userApiProvider = userApiProvider;
        this.analytics = analytics;
        this.clock = clock;
    }
}
