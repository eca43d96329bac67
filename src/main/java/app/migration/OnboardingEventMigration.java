/*
 * Copies the onboarding-complete timestamp in BehaviourManager storage into both the first-time
 * and last-time event keys for the "Onboarding Complete" event.
 */
package app.migration;

import app.storage.AsyncStorage;
import app.storage.StorageProvider;
import app.updates.AppUpdate;

public final class OnboardingEventMigration implements AppUpdate {
    public final javax.inject.Provider<StorageProvider> managerProvider;

    public OnboardingEventMigration(javax.inject.Provider<StorageProvider> provider) {
        this.managerProvider = provider;
    }

    @Override
    public final void execute() throws Exception {
        AsyncStorage asyncStorage = this.managerProvider.get().get("BehaviourManager");
        // When the key is absent this is -1, and that -1 is still written to both event keys.
        long onboardingTime = asyncStorage.getLong("onboardingComplete", -1L);
        // Removing the space gives the keys eventLastTime_OnboardingComplete and
        // eventFirstTime_OnboardingComplete.
        asyncStorage.putLong("eventLastTime_" + "Onboarding Complete".replace(" ", ""), onboardingTime);
        asyncStorage.putLong("eventFirstTime_" + "Onboarding Complete".replace(" ", ""), onboardingTime);
    }
}
