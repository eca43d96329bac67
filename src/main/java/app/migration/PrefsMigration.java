/*
 * Copies values from the "ReminderManager", "StatManager" and "SkillManager" stores into the
 * default store under keys built by ExperimentStorage.buildKey. It renames the two onboarding
 * flags inside the default store, removes three flags from "uipref", and moves the survey and
 * original onboarding state from the default store into "uipref". Last, for premium users with no
 * stored subscription date, it fills one in: from the recorded purchase event if there is one,
 * otherwise from a fixed date chosen by language tag. The old stores are read but not cleared,
 * except for keys that are removed explicitly.
 */
package app.migration;

import javax.inject.Provider;
import app.counters.EventCounterStorage;
import app.language.LanguageSelector;
import app.storage.AsyncStorage;
import app.storage.ExperimentStorage;
import app.storage.StorageProvider;
import app.storage.UserStorage;

import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

final public class PrefsMigration implements app.updates.AppUpdate {

    public final Provider<StorageProvider> prefsStore;
    public final Provider<UserStorage> userProfile;
    public final Provider<EventCounterStorage> purchaseTracker;
    public final LanguageSelector localeProvider;

    public PrefsMigration(Provider<StorageProvider> prefsStore,
                          Provider<UserStorage> userProfile,
                          Provider<EventCounterStorage> purchaseTracker,
                          LanguageSelector localeProvider) {
        this.prefsStore = prefsStore;
        this.userProfile = userProfile;
        this.purchaseTracker = purchaseTracker;
        this.localeProvider = localeProvider;
    }

    @Override
    public final void apply() throws Exception {
        StorageProvider prefsStore = this.prefsStore.get();
        UserStorage userProfile = this.userProfile.get();
        EventCounterStorage purchaseTracker = this.purchaseTracker.get();
        AsyncStorage tpPrefs = prefsStore.getDefaultStorage();

        {
            //Migrate reminder setup checks
            AsyncStorage rmPrefs = prefsStore.get("ReminderManager");
            // Because the default is false, a missing old value still writes an explicit false
            // under the new key.
            final boolean previousValue = rmPrefs.getBoolean("setupChecks", false);
            tpPrefs.putBoolean(ExperimentStorage.buildKey("ReminderManager", "setupChecks"), previousValue);
        }

        {
            //Migrate onboarding completion flags
            final boolean completed = tpPrefs.getBoolean("OnboardingManager.completed", false);
            // The old key is read, written under the new name, then removed. A second run finds
            // the old key gone and writes false over the migrated value.
            tpPrefs.putBoolean("onboardingCompleted", completed);
            tpPrefs.remove("OnboardingManager.completed");

            final boolean completedFirstOnboarding = tpPrefs.getBoolean("OnboardingManager.completedFirstOnboarding", false);
            tpPrefs.putBoolean("firstOnboardingCompleted", completedFirstOnboarding);
            tpPrefs.remove("OnboardingManager.completedFirstOnboarding");
        }
        {
            //Migrate last daily check time
            AsyncStorage smPrefs = prefsStore.get("StatManager");
            // -1 stands for a missing value and is copied unchanged.
            final long previousValue = smPrefs.getLong("lastDailyCheck", -1);
            tpPrefs.putLong(ExperimentStorage.buildKey("StatManager", "lastDailyCheck"), previousValue);
        }

        //Clear sphere flags from uipref
        final AsyncStorage uipref = prefsStore.get("uipref");
        // Each remove is guarded by contains, so only keys that are present are removed.
        if (uipref.contains("fabulousSphereShow")) {
            uipref.remove("fabulousSphereShow");
        }

        if (uipref.contains("fabulousSphereIconPulse")) {
            uipref.remove("fabulousSphereIconPulse");
        }

        if (uipref.contains("fabulousSphereLockedClicked")) {
            uipref.remove("fabulousSphereLockedClicked");
        }

        {
            // Migrate SurveyOnboardingController.
            if (tpPrefs.contains("SurveyOnboardingController.currentStep")) {
                String currentStep = tpPrefs.getString("SurveyOnboardingController.currentStep", null);
                uipref.putString(ExperimentStorage.buildKey("SurveyOnboardingController", "currentStep"), currentStep);
                tpPrefs.remove("SurveyOnboardingController.currentStep");
            }

            if (tpPrefs.contains("SurveyOnboardingController.hasCompletedHabit")) {
                boolean hasCompleted = tpPrefs.getBoolean("SurveyOnboardingController.hasCompletedHabit", false);
                uipref.putBoolean(ExperimentStorage.buildKey("SurveyOnboardingController", "hasCompletedHabit"), hasCompleted);
                tpPrefs.remove("SurveyOnboardingController.hasCompletedHabit");
            }

            if (tpPrefs.contains("SurveyOnboardingController.hasScheduledNotif")) {
                boolean hasScheduled = tpPrefs.getBoolean("SurveyOnboardingController.hasScheduledNotif", false);
                uipref.putBoolean(ExperimentStorage.buildKey("SurveyOnboardingController", "hasScheduledNotif"), hasScheduled);
                tpPrefs.remove("SurveyOnboardingController.hasScheduledNotif");
            }
        }

        {
            // Migrate OriginalOnboarding.
            if (tpPrefs.contains("OriginalOnboarding.currentStep")) {
                String currentStep = tpPrefs.getString("OriginalOnboarding.currentStep", null);
                uipref.putString(ExperimentStorage.buildKey("OriginalOnboarding", "currentStep"), currentStep);
                tpPrefs.remove("OriginalOnboarding.currentStep");
            }

            // The old key uses the ExperimentOnboarding prefix, but its value is stored under
            // OriginalOnboarding in "uipref".
            if (tpPrefs.contains("ExperimentOnboarding.showedGettingStartedTip")) {
                boolean hasCompleted = tpPrefs.getBoolean("ExperimentOnboarding.showedGettingStartedTip", false);
                uipref.putBoolean(ExperimentStorage.buildKey("OriginalOnboarding", "showedGettingStartedTip"), hasCompleted);
                tpPrefs.remove("ExperimentOnboarding.showedGettingStartedTip");
            }
        }

        {
            // SkillManager

            // Migrate "currentDravoVio" , "currentSkill" , "currentSkillLevel" , "currentSkillGoal"
            AsyncStorage oldPrefs = prefsStore.get("SkillManager");

            {
                // These four copies always run; a missing old value is read as null and passed on
                // to putString.
                String currentDravoVio = oldPrefs.getString("currentDravoVio", null);
                tpPrefs.putString(ExperimentStorage.buildKey("SkillManager", "currentDravoVio"), currentDravoVio);
            }

            {
                String currentSkill = oldPrefs.getString("currentSkill", null);
                tpPrefs.putString(ExperimentStorage.buildKey("SkillManager", "currentSkill"), currentSkill);
            }

            {
                String currentSkillLevel = oldPrefs.getString("currentSkillLevel", null);
                tpPrefs.putString(ExperimentStorage.buildKey("SkillManager", "currentSkillLevel"), currentSkillLevel);
            }

            {
                String currentSkillGoal = oldPrefs.getString("currentSkillGoal", null);
                tpPrefs.putString(ExperimentStorage.buildKey("SkillManager", "currentSkillGoal"), currentSkillGoal);
            }

            {
                if (oldPrefs.contains("lastProgressDate")) {
                    final long previousValue = oldPrefs.getLong("lastProgressDate", -1);
                    // Both 0 and -1 count as having no date: a stored 0 is skipped, while a value
                    // such as 1500000000000 is copied.
                    if (previousValue != 0 && previousValue != -1) {
                        tpPrefs.putLong(ExperimentStorage.buildKey("SkillManager", "lastProgressDate"), previousValue);
                    }
                }
            }

            {
                // Migrate the lastUnlockDate_* and prefUnlockCount_* entries
                Map<String, ?> all = oldPrefs.getAll();
                Set<?> preferenceSet = all.entrySet();
                // The whole old key, prefix included, becomes the second argument of buildKey, so
                // "lastUnlockDate_x" is stored under the key built from "SkillManager" and
                // "lastUnlockDate_x".
                for (Object aPreferenceSet : preferenceSet) {
                    Map.Entry entry = (Map.Entry) aPreferenceSet;
                    final String key = (String) entry.getKey();
                    if (key.startsWith("lastUnlockDate_")) {
                        if (entry.getValue() != null) {
                            // The cast expects a Long, and the cast below expects an Integer. A
                            // value stored with another type throws ClassCastException, which
                            // nothing here catches.
                            final long value = (Long) entry.getValue();
                            tpPrefs.putLong(ExperimentStorage.buildKey("SkillManager", key), value);
                        }
                    }
                    if (key.startsWith("prefUnlockCount_")) {
                        if (entry.getValue() != null) {
                            final int value = (Integer) entry.getValue();
                            tpPrefs.putInt(ExperimentStorage.buildKey("SkillManager", key), value);
                        }
                    }
                }
            }
        }

        // Inferred premium subscription date from the counters
        if(userProfile.isPremium()) {
            // An existing subscription date is never replaced; only a missing one is filled in.
            if(userProfile.getPremiumSubscriptionDate() == null) {
                final DateTime purchaseDate = purchaseTracker.getEventTime("Purchase Success");
                if (purchaseDate != null) {
                    userProfile.setDateTime("premiumSubscriptionDate", purchaseDate);
                } else {
                    // Try to infer date
                    DateTime subscriptionDate = null;
                    // Language tags other than de, es, fr and en leave subscriptionDate null, and
                    // that null is still passed to setDateTime.
                    switch (localeProvider.getLanguageTag()) {
                        case "de":
                        case "es":
                        case "fr":
                            // de, es and fr fall through to share one fixed date, and en uses its
                            // own.
                            subscriptionDate = new DateTime(2016, 10, 28, 0, 0);
                            break;
                        case "en":
                            subscriptionDate = new DateTime(2016, 10, 15, 0, 0);
                            break;
                    }
                    userProfile.setDateTime("premiumSubscriptionDate", subscriptionDate);
                }
            }
        }
    }
}
