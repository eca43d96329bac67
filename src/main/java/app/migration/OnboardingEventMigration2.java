/*
 * Seeds the first-time and last-time keys of the onboarding-complete event in the
 * "BehaviourManager" store with the recorded first app open time. It then copies a true onboarding
 * flag into the completion flag.
 */
package app.migration;

import javax.inject.Provider;
import app.storage.BooleanPreference;
import app.storage.AsyncStorage;
import app.storage.StorageProvider;
import app.updates.AppUpdate;

public final class OnboardingEventMigration2 implements AppUpdate {

    public final Provider<StorageProvider> prefStore;
    public final Provider<BooleanPreference> onboardingFlags;
    public final Provider<BooleanPreference> completionFlags;

    public OnboardingEventMigration2(Provider<StorageProvider> prefStore,
                                     Provider<BooleanPreference> onboardingFlags,
                                     Provider<BooleanPreference> completionFlags) {
        this.prefStore = prefStore;
        this.onboardingFlags = onboardingFlags;
        this.completionFlags = completionFlags;
    }

    @Override
    public final void apply() throws Exception {
        StorageProvider prefStore = this.prefStore.get();
        BooleanPreference onboardingFlags = this.onboardingFlags.get();
        BooleanPreference completionFlags = this.completionFlags.get();

        AsyncStorage behaviourManagerPref = prefStore.get("BehaviourManager");
        // Use the first app open time for the onboarding completion event
        final long first = behaviourManagerPref.getLong("firstAppOpen", -1);
        final String eventNameBase = "Onboarding Complete";
        // Spaces are removed, so the keys become "eventLastTime_OnboardingComplete" and
        // "eventFirstTime_OnboardingComplete".
        final String eventNameLast = "eventLastTime_" + eventNameBase.replace(" ", "");
        final String eventNameFirst = "eventFirstTime_" + eventNameBase.replace(" ", "");
        behaviourManagerPref.putLong(eventNameLast, first);
        behaviourManagerPref.putLong(eventNameFirst, first);

        // The completion flag is only ever set to true; a false onboarding flag leaves it as it
        // was.
        if (onboardingFlags.getValue()) {
            completionFlags.setValue(true);
        }
    }
}
