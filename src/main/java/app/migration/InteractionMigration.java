/*
 * Runs one of four storage migrations chosen by updateId, and the injected raw provider must match
 * that id: ids 0 to 2 cast it to StorageProvider, and any other id casts it to RitualRepository.
 * Id 0 copies a legacy alarm-saving-mode done flag to an experiment-style key. Id 1 copies the
 * daily-check date and moves behaviour done-flags onto the beenDone_ and beenExecutedCount_ key
 * scheme. Id 2 deletes stale interaction and ritual-exercise keys. The default case renames one
 * ritual alarm file name. A provider of the wrong type fails with ClassCastException only when
 * execute runs.
 */
package app.migration;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

import app.repository.RitualRepository;
import app.storage.AsyncStorage;
import app.storage.ExperimentStorage;
import app.storage.StorageProvider;
import app.updates.AppUpdate;

public final class InteractionMigration implements AppUpdate {
    public final int updateId;
    /**
     * The provider is raw because its result type depends on updateId; the pairing is the caller's
     * responsibility.
     */
    public final javax.inject.Provider managerProvider;

    public InteractionMigration(javax.inject.Provider provider, int i) {
        this.updateId = i;
        this.managerProvider = provider;
    }

    @Override
    public final void execute() {
        switch (updateId) {
            case 0:
                StorageProvider sp4 = (StorageProvider) this.managerProvider.get();
                AsyncStorage asyncStorage = sp4.get("BehaviourManager");
                // Only a true legacy flag is copied; the old key itself is kept.
                if (asyncStorage.getBoolean("beenDone_alarm_saving_mode", false)) {
                    asyncStorage.putBoolean(ExperimentStorage.buildKey("alarm_saving_mode", "done"), true);
                    return;
                }
                return;
            case 1:
                StorageProvider sp = (StorageProvider) this.managerProvider.get();
                AsyncStorage statManager = sp.get("StatManager");
                // The date is read under a key built for the StatManager namespace and written
                // under one built for DailyCheckManager, in the same storage; when absent, nothing
                // is written.
                DateTime lastDailyCheck = statManager.getDate(ExperimentStorage.buildKey("StatManager", "lastDailyCheck"));
                if (lastDailyCheck != null) {
                    statManager.putDate(ExperimentStorage.buildKey("DailyCheckManager", "lastDailyCheck"), lastDailyCheck);
                }
                // Only the behaviour-key work is inside the try, so a failure here is logged and
                // stops the remaining renames, while the date copy above has already been written.
                try {
                    AsyncStorage behaviorManager = sp.get("BehaviourManager");
                    if (behaviorManager.contains("alarm_head_card.done")) {
                        behaviorManager.remove("alarm_head_card.done");
                    }
                    if (behaviorManager.contains("habit_count_first_day.done")) {
                        behaviorManager.remove("habit_count_first_day.done");
                    }
                    if (behaviorManager.contains("beenDone_alarmHead")) {
                        behaviorManager.remove("beenDone_alarmHead");
                    }
                    if (behaviorManager.contains("beenDoneTime_alarmHead")) {
                        behaviorManager.remove("beenDoneTime_alarmHead");
                    }
                    if (behaviorManager.contains("beenDone_habitHead")) {
                        behaviorManager.remove("beenDone_habitHead");
                    }
                    if (behaviorManager.contains("beenDoneTime_habitHead")) {
                        behaviorManager.remove("beenDoneTime_habitHead");
                    }
                    if (behaviorManager.contains("alarm_head_card.done")) {
                        behaviorManager.remove("alarm_head_card.done");
                    }
                    if (behaviorManager.contains("backup_card_journey.done")) {
                        behaviorManager.remove("backup_card_journey.done");
                    }
                    // oldKeys and newKeys are parallel lists matched by index: "swipe" at index 0
                    // maps to "swipe_card", so beenDone_swipe=true becomes
                    // beenDone_swipe_card=true plus beenExecutedCount_swipe_card=1.
                    List<String> oldKeys = Arrays.asList("swipe", "mmf");
                    List<String> newKeys = Arrays.asList("swipe_card", "mmf_card");
                    for (String oldKey : oldKeys) {
                        String newKey = newKeys.get(oldKeys.indexOf(oldKey));
                        if (behaviorManager.contains("beenDone_" + oldKey)) {
                            if (behaviorManager.getBoolean("beenDone_" + oldKey, false)) {
                                behaviorManager.putBoolean("beenDone_" + newKey, true);
                                behaviorManager.putInt("beenExecutedCount_" + newKey, 1);
                            }
                            // The old flag is removed even when it was false, so false values are
                            // dropped rather than carried over.
                            behaviorManager.remove("beenDone_" + oldKey);
                        }
                        if (behaviorManager.contains("beenDoneTime_" + oldKey)) {
                            // -1 is the missing-value default, so a stored timestamp of exactly -1
                            // is discarded rather than copied.
                            long timestamp = behaviorManager.getLong("beenDoneTime_" + oldKey, -1L);
                            if (timestamp != -1) {
                                behaviorManager.putLong("beenDoneTime_" + newKey, timestamp);
                            }
                            behaviorManager.remove("beenDoneTime_" + oldKey);
                        }
                    }
                    // Both lists hold 11 entries and must stay aligned by index. Example:
                    // "rate_card_default.done"=true becomes beenDone_rate_card=true and
                    // beenExecutedCount_rate_card=1. Entries that map to the same name, such as
                    // onboarding_gopremium, still change from the ".done" suffix form to the
                    // beenDone_ prefix form.
                    List<String> oldDoneKeys = Arrays.asList("onboarding_gopremium", "alarm_saving_mode", "appinvite_card_default", "experiment_full_screen", "mental_fitness_card", "self_discipline_card", "kiss_goodbye_notification", "rate_card_default", "sphere_card_letter", "sphere_card_reminder", "upgrade_annual");
                    List<String> newDoneKeys = Arrays.asList("onboarding_gopremium", "alarm_saving_mode_card", "appinvite_card", "experiment_full_screen_alarm", "journey_card_mental_fitness", "journey_card_self_discipline", "D0.Onboarding.PN.KissGoodbye", "rate_card", "sphere_card_letter", "sphere_card_reminder", "sphere_card_upgrade_annual");
                    for (String oldDoneKey : oldDoneKeys) {
                        // indexOf returns the first match, so the old list must not contain
                        // duplicates or later entries would take an earlier new key.
                        String newDoneKey = newDoneKeys.get(oldDoneKeys.indexOf(oldDoneKey));
                        if (behaviorManager.contains(oldDoneKey + ".done")) {
                            if (behaviorManager.getBoolean(oldDoneKey + ".done", false)) {
                                behaviorManager.putBoolean("beenDone_" + newDoneKey, true);
                                behaviorManager.putInt("beenExecutedCount_" + newDoneKey, 1);
                            }
                            behaviorManager.remove(oldDoneKey + ".done");
                        }
                    }
                    return;
                } catch (Exception e) {
                    Ln.e("VersionUpdate20", e, "Failed to migrate interactions");
                    return;
                }
            case 2:
                StorageProvider sp2 = (StorageProvider) this.managerProvider.get();
                AsyncStorage userStorage = sp2.get("user");
                if (userStorage.contains("loadedInteractions")) {
                    userStorage.remove("loadedInteractions");
                }
                if (userStorage.contains("appliedInteractions")) {
                    userStorage.remove("appliedInteractions");
                }
                AsyncStorage experimentStorage = sp2.get("experiments");
                // The paired date key is removed only when the experiment key exists.
                if (experimentStorage.contains("exp_RitualExercise")) {
                    experimentStorage.remove("exp_RitualExercise");
                    experimentStorage.remove("date__RitualExercise");
                }
                AsyncStorage defaultStorage = sp2.getDefaultStorage();
                if (defaultStorage.contains("endRitualExerciseEnd")) {
                    defaultStorage.remove("endRitualExerciseEnd");
                    return;
                }
                return;
            default:
                // In this branch the provider must supply a RitualRepository.
                RitualRepository repo = (RitualRepository) this.managerProvider.get();
                for (Ritual ritual : repo.findAllRituals(false)) {
                    // Only rituals whose alarm file name is exactly "ringtone_evovle" are changed
                    // and saved; every other ritual is skipped without a write.
                    if (ritual.getAlarmFileName().equals("ringtone_evovle")) {
                        ritual.set(Ritual.ALARM_FILE_NAME, "ringtone_evolve");
                        repo.saveRitual(ritual);
                    }
                }
                return;
        }
    }
}
