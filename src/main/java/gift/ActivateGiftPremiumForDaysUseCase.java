package gift;

import app.analytics.AnalyticsTracker;
import app.storage.UserStorage;
import app.time.Clock;
import app.trial.TrialCalculator;
import app.trial.TrialChecker;

import premium.PremiumRestorer;

/**
 * Gives the user premium for a number of days as a gift (the rule engine's user.activateGiftPremium):
 * refused while a gift is active (giftSubscriptionStorage state 2) or the user pays; the gift itself
 * is stored by ActivateGiftPremiumCallback once the user has a session.
 */
public final class ActivateGiftPremiumForDaysUseCase {
    public final UserStorage userStorage;
    public final PremiumRestorer giftSubscriptionStorage;
    public final TrialChecker trialChecker;
    public final TrialCalculator trialCalculator;
    public final AnalyticsTracker analytics;
    public final Clock clock;

    // Arguments in the order app.dailycheck.FeatureServiceFactory builds it with.
    public ActivateGiftPremiumForDaysUseCase(UserStorage userStorage, TrialChecker trialChecker, TrialCalculator trialCalculator,
                                             AnalyticsTracker analytics, Clock clock, PremiumRestorer giftSubscriptionStorage) {
        this.userStorage = userStorage;
        this.giftSubscriptionStorage = giftSubscriptionStorage;
        this.trialChecker = trialChecker;
        this.trialCalculator = trialCalculator;
        this.analytics = analytics;
        this.clock = clock;
    }
}
