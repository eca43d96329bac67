/*
 * Deletes leftover entries from four stores in turn. In the UI storage it removes fixed and
 * prefixed keys, in the storage behind MiriVexStorage the exp_ and date_ prefixed keys, and in the
 * experiment storage the entries selected through ExperimentKeyPredicate. In the BehaviourManager
 * storage it removes skip-notification and experiment bookkeeping keys. For each group it gathers
 * the matching keys into a map and then removes them one by one, so a store with no matches is
 * left unchanged.
 */
package app.migration;

import com.google.common.collect.t1_2;
import javax.inject.Provider;
import predicates.PredicateUtils;
import app.storage.AsyncStorage;
import app.storage.ExperimentKeyPredicate;
import app.storage.ExperimentStorage;
import app.storage.MiriVexStorage;
import app.storage.Storage;
import app.storage.StorageProvider;
import app.storage.UiStorage;
import app.updates.AppUpdate;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Migration task that removes legacy preference entries from the UI,
 * floating asset, experiment and behaviour manager storages.
 */
public final class LegacyPrefCleanupTask implements AppUpdate {
    public final Provider<StorageProvider> prefsProvider;
    public final Provider<UiStorage> userProvider;
    public final Provider<MiriVexStorage> featureProvider;
    public final Provider<ExperimentStorage> experimentProvider;

    public LegacyPrefCleanupTask(Provider<StorageProvider> prefsProvider, Provider<UiStorage> userProvider, Provider<MiriVexStorage> featureProvider, Provider<ExperimentStorage> experimentProvider) {
        this.prefsProvider = prefsProvider;
        this.userProvider = userProvider;
        this.featureProvider = featureProvider;
        this.experimentProvider = experimentProvider;
    }

    @Override
    public final void run() throws Exception {
        StorageProvider storageProvider = prefsProvider.get();
        UiStorage uiStorage = userProvider.get();
        MiriVexStorage miriVexStorage = featureProvider.get();
        ExperimentStorage experimentStorage = experimentProvider.get();
        Storage uiPrefStorage = uiStorage.storage;
        // Each fixed key is checked before removal, so absent keys are skipped.
        if (uiPrefStorage.contains("showFullScreenSwitchMessage")) {
            uiPrefStorage.remove("showFullScreenSwitchMessage");
        }
        if (uiPrefStorage.contains("showFullScreenSwitchRitualId")) {
            uiPrefStorage.remove("showFullScreenSwitchRitualId");
        }
        if (uiPrefStorage.contains("skipped_ritual_full_screen_notification")) {
            uiPrefStorage.remove("skipped_ritual_full_screen_notification");
        }
        if (uiPrefStorage.contains("skipped_ritual_full_screen_dialog")) {
            uiPrefStorage.remove("skipped_ritual_full_screen_dialog");
        }
        // Every key that starts with showAlarmUpdateNotif_ is removed, whatever suffix follows the
        // prefix.
        Map uiAllWithPrefix = uiPrefStorage.getAllWithPrefix("showAlarmUpdateNotif_");
        for (Map.Entry entry : (Set<Map.Entry>) uiAllWithPrefix.entrySet()) {
            uiPrefStorage.remove((String) entry.getKey());
        }
        // This prefix also matches the two skipped_ritual_full_screen_ keys handled above; by this
        // point those are already gone.
        Map uiAllWithPrefix2 = uiPrefStorage.getAllWithPrefix("skipped_ritual_");
        for (Map.Entry entry2 : (Set<Map.Entry>) uiAllWithPrefix2.entrySet()) {
            uiPrefStorage.remove((String) entry2.getKey());
        }
        Storage floatingStorage = miriVexStorage.storage;
        Map floatingAllWithPrefix = floatingStorage.getAllWithPrefix("exp_");
        for (Map.Entry entry3 : (Set<Map.Entry>) floatingAllWithPrefix.entrySet()) {
            floatingStorage.remove((String) entry3.getKey());
        }
        Map floatingAllWithPrefix2 = floatingStorage.getAllWithPrefix("date_");
        for (Map.Entry entry4 : (Set<Map.Entry>) floatingAllWithPrefix2.entrySet()) {
            floatingStorage.remove((String) entry4.getKey());
        }
        // getAll returns the whole experiment storage as a HashMap, which the predicate then
        // narrows.
        HashMap storageContent = experimentStorage.storage.getAll();
        ExperimentKeyPredicate predicate = new ExperimentKeyPredicate();

        // Filtered view of the experiment entries matched by the predicate
        Map entriesToRemove;
        // The instanceof check picks how the predicate is applied. A plain map is wrapped together
        // with the predicate. An a_2 instance instead contributes its f field, and its g field is
        // combined with the new predicate through PredicateUtils.combine.
        if (!((Object) storageContent instanceof t1_2.a_2)) {
            Objects.requireNonNull(storageContent);
            entriesToRemove = new t1_2.f_2(storageContent, predicate);
        } else {
            t1_2.a_2 filteredMap = (t1_2.a_2) (Object) storageContent;
            entriesToRemove = new t1_2.f_2(filteredMap.f, PredicateUtils.combine(filteredMap.g, predicate));
        }

        // Keys are removed from experimentStorage.storage directly, one per matched entry.
        for (Map.Entry entry5 : (Set<Map.Entry>) entriesToRemove.entrySet()) {
            String key = (String) entry5.getKey();
            experimentStorage.storage.remove(key);
        }
        AsyncStorage behaviourStorage = storageProvider.get("BehaviourManager");
        Map behaviourAllWithPrefix = behaviourStorage.getAllWithPrefix("ritualShowedSkipNotif_");
        for (Map.Entry entry6 : (Set<Map.Entry>) behaviourAllWithPrefix.entrySet()) {
            behaviourStorage.remove((String) entry6.getKey());
        }
        // Skip counts are removed by prefix in the same way as the skip-notification flags above.
        Map behaviourAllWithPrefix2 = behaviourStorage.getAllWithPrefix("ritualSkipCount_");
        for (Map.Entry entry7 : (Set<Map.Entry>) behaviourAllWithPrefix2.entrySet()) {
            behaviourStorage.remove((String) entry7.getKey());
        }
        // Three bookkeeping keys (executed count, done flag, done time) for each of three names;
        // each key is removed only if present.
        String[] behaviourKeys = {"beenExecutedCount_experiment_ritual_skip", "beenDone_experiment_ritual_skip", "beenDoneTime_experiment_ritual_skip", "beenExecutedCount_experiment_full_screen_alarm", "beenDone_experiment_full_screen_alarm", "beenDoneTime_experiment_full_screen_alarm", "beenExecutedCount_mmf_card", "beenDone_mmf_card", "beenDoneTime_mmf_card"};
        for (String key : behaviourKeys) {
            if (behaviourStorage.contains(key)) {
                behaviourStorage.remove(key);
            }
        }
    }
}
