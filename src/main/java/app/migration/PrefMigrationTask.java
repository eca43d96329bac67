/*
 * Runs one of two preference migrations chosen by kind. Kind 0 copies the current skill goal from
 * the "SkillManager" store into the default store, under the key that ExperimentStorage.buildKey
 * builds. Any other kind removes that key from the default store and clears two pairs of old
 * entries from the "experiments" store. The provider is a raw type, so each branch casts what it
 * returns.
 */
package app.migration;

import androidx.compose.ui.platform.b2_2;
import javax.inject.Provider;
import app.storage.AsyncStorage;
import app.storage.ExperimentStorage;
import app.storage.StorageProvider;
import app.updates.AppUpdate;

public final class PrefMigrationTask implements AppUpdate {

    /**
     * Any value other than 0 takes the default branch, so 1 and -5 behave the same way.
     */
    public final int kind;

    public final Provider storeProvider;

    public PrefMigrationTask(Provider storeProvider, int kind) {
        this.kind = kind;
        this.storeProvider = storeProvider;
    }

    @Override
    public final void apply() {
        switch (this.kind) {
            case 0:
                {
                    StorageProvider storeProvider = (StorageProvider) this.storeProvider.get();
                    AsyncStorage smPrefs = storeProvider.get("SkillManager");

                    // Copy the current skill goal to the default storage if it is not set there yet
                    AsyncStorage defaultStorage = storeProvider.getDefaultStorage();

                    String optionalValue = smPrefs.getString("currentSkillGoal", null);
                    // The read and the write both use the key built from "SkillManager" and
                    // "currentSkillGoal", so they address the same entry in the default store.
                    if (!b2_2.v0(optionalValue) && b2_2.v0(defaultStorage.getString(ExperimentStorage.buildKey("SkillManager", "currentSkillGoal"), null))) {
                        defaultStorage.putString(ExperimentStorage.buildKey("SkillManager", "currentSkillGoal"), optionalValue);
                    }
                    break;
                }

            default:
                {
                    StorageProvider storeProvider = (StorageProvider) this.storeProvider.get();
                    AsyncStorage defaultStorage = storeProvider.getDefaultStorage();

                    // Remove the current skill goal from the default storage
                    if (defaultStorage.contains(ExperimentStorage.buildKey("SkillManager", "currentSkillGoal"))) {
                        defaultStorage.remove(ExperimentStorage.buildKey("SkillManager", "currentSkillGoal"));
                    }

                    // Remove the old experiment entries
                    AsyncStorage experimentStorage = storeProvider.get("experiments");
                    // Each experiment has an exp_ key and a date_ key, and each is checked on its
                    // own, so a pair with only one key present is still cleared.
                    if (experimentStorage.contains("exp_firstDayNoStat")) {
                        experimentStorage.remove("exp_firstDayNoStat");
                    }
                    if (experimentStorage.contains("date_firstDayNoStat")) {
                        experimentStorage.remove("date_firstDayNoStat");
                    }

                    if (experimentStorage.contains("exp_firstDayNoAfternoonRitual")) {
                        experimentStorage.remove("exp_firstDayNoAfternoonRitual");
                    }
                    if (experimentStorage.contains("date_firstDayNoAfternoonRitual")) {
                        experimentStorage.remove("date_firstDayNoAfternoonRitual");
                    }
                    break;
                }

        }
    }
}
