/*
 * Decides, on a background thread, whether one more habit may be added to a ritual, using the
 * user's premium and subscription state and a remote-config cap.
 */
package app.purchase;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.util.RuntimeAssert;

import app.repository.AppComponent;
import app.storage.UserStorage;
import remoteconfig.RemoteConfig;

public final class HabitLimitChecker {
    public final RemoteConfig config;
    public final UserStorage preferences;
    public final AppComponent habitRepository;
    public final SubscriptionBillingApi subscriptions;

    public HabitLimitChecker(RemoteConfig config, UserStorage preferences, AppComponent habitRepository, SubscriptionBillingApi subscriptions) {
        this.config = config;
        this.preferences = preferences;
        this.habitRepository = habitRepository;
        this.subscriptions = subscriptions;
    }

    /**
     * Premium or subscribed users always pass. Everyone else passes only with a lifetime purchase
     * and, while the cap flag is on, fewer habits than the cap. Example: with the flag on, limit 5
     * and four habits, the result is true, and with five habits it is false. A limit of 0, the
     * default when none is configured, blocks every lifetime owner.
     */
    public boolean isHabitAllowed(Ritual ritual) {
        RuntimeAssert.assertInBackground();
        boolean enabled = config.isEnabled("config_sphere_habits_per_ritual_limit");
        int limit = config.getInteger("config_sphere_habits_per_ritual_limit", 0);
        boolean isTrial = preferences.isPremium() || subscriptions.isSubscribed();
        return isTrial || (subscriptions.isLifetimeOwned() && (!enabled || habitRepository.getUserHabitRepository().findAllByRitual(ritual.getRowIdValue()).size() < limit));
    }
}
