/*
 * Runs one of two habit-permission checks as a Callable, chosen by kind. Kind 0 returns
 * HabitLimitChecker.isHabitAllowed for the presenter's current ritual. Any other kind applies the
 * custom-habit cap together with that ritual check when the sphere_features flag is on, and
 * answers true when the flag is off.
 */
package app.ritual2;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.concurrent.Callable;

import md0.m_2;

import app.purchase.HabitLimitChecker;
import app.purchase.SubscriptionBillingApi;

import app.repository.ItemRepository;

import remoteconfig.RemoteConfig;

public final class AddHabitsCallable
        implements Callable {

    public final int kind;
    public final AddHabitsPresenter addHabitsPresenter;

    public AddHabitsCallable(AddHabitsPresenter addHabitsPresenter, int kind) {
        this.kind = kind;
        this.addHabitsPresenter = addHabitsPresenter;

    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return addHabitsPresenter.ritualServices.isHabitAllowed(addHabitsPresenter.ritual);
            default:
                boolean sphereFeatures = addHabitsPresenter.feature.evaluateFlag("sphere_features");
                // Starts as allowed, so with sphere_features off no limit is checked at all.
                boolean allowed = true;
                if (sphereFeatures) {
                    final HabitLimitChecker ritualServices = addHabitsPresenter.ritualServices;
                    // From here on the code reads remote config and counts rows in the database,
                    // so it must run off the main thread; RuntimeAssert enforces that.
                    RuntimeAssert.assertInBackground();
                    RemoteConfig remoteConfig = ritualServices.config;
                    boolean hasCustomHabitsLimit = remoteConfig.hasKey("config_sphere_custom_habits_limit");
                    // The default of 0 is never compared against, because the count is consulted
                    // only when the key exists.
                    int customHabitsLimit = remoteConfig.getInteger("config_sphere_custom_habits_limit", 0);
                    // Premium users are never limited; otherwise the number of custom habits is capped.
                    boolean isAllowedByCustomHabitsLimit;
                    if (!ritualServices.preferences.isPremium()) {
                        SubscriptionBillingApi billingApi = ritualServices.subscriptions;
                        if (!billingApi.isSubscribed()) {
                            if (billingApi.isLifetimeOwned()) {
                                // A lifetime owner is capped only when the limit key is set; a
                                // user with neither a subscription nor a lifetime purchase is
                                // refused outright.
                                if (!hasCustomHabitsLimit) {
                                    isAllowedByCustomHabitsLimit = true;
                                } else {
                                    ItemRepository habitRepository = ritualServices.habitRepository.getItemRepository();
                                    m_2 criterion = Habit.isDeleted.eq(false)
                                            .and(Habit.isCustom.eq(true));
                                    // Counts custom habits not marked deleted; with a limit of 3,
                                    // two such habits allow another and three block it.
                                    isAllowedByCustomHabitsLimit =
                                            habitRepository.database.count(Habit.class, criterion) < customHabitsLimit;
                                }
                            } else {
                                isAllowedByCustomHabitsLimit = false;
                            }
                        } else {
                            isAllowedByCustomHabitsLimit = true;
                        }
                    } else {
                        isAllowedByCustomHabitsLimit = true;
                    }
                    // Even within the cap, the ritual check from isHabitAllowed must also pass.
                    if (!isAllowedByCustomHabitsLimit || !ritualServices.isHabitAllowed(addHabitsPresenter.ritual)) {
                        allowed = false;
                    }
                }
                return allowed;
        }
    }
}
