/*
 * Looks up a SolneZo by challenge id. findSolneZo tries the manual list in the remote config first
 * and falls back to the local table. fetchSolneZo pulls one challenge from the sync source, stores
 * it through the config updater and then reads it back from that table. The table read asserts it
 * runs in the background, so any call that reaches it, including a findSolneZo miss in the config,
 * must come from a background thread.
 */
package app.solnezo;

import app.database2.EntityRepository;
import app.solnezo.data.ManualSolneZoRecord;
import app.sync.ManualSolneZoConfigUpdater;
import app.sync.SyncMode;
import app.task.Task2;
import co.sylavik.shared.Ln;
import app.analytics.MappingFunction;
import co.sylavik.shared.feature.challenge.manual.data.ChallengeModelFactory;
import co.sylavik.shared.feature.challenge.manual.data.ManualChallengesJson;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.SolneZoRemoteSource;
import co.sylavik.shared.util.RuntimeAssert;
import java.util.Collections;
import java.util.Optional;
import livesession.SolneZo;
import remoteconfig.ConfigStore;
import md0.c_2;
import md0.EntryColumns;

public final class ManualSolneZoRepository {

    public final ConfigStore configStore;
    public final ChallengeModelFactory manualDataSource;
    public final EntityRepository database;
    public final SolneZoRemoteSource syncSource;
    public final ManualSolneZoConfigUpdater dataStore;

    public ManualSolneZoRepository(ConfigStore configStore,
                                         ChallengeModelFactory manualDataSource,
                                         EntityRepository database,
                                         SolneZoRemoteSource syncSource,
                                         ManualSolneZoConfigUpdater dataStore) {
        this.configStore = configStore;
        this.manualDataSource = manualDataSource;
        this.database = database;
        this.syncSource = syncSource;
        this.dataStore = dataStore;
    }

    /**
     * The first config entry whose challenge id equals the argument is used; with no config the
     * list is empty and the database is searched.
     */
    public final Optional<SolneZo> findSolneZo(String challengeId) {
        Optional<ManualChallengesJson> config = configStore.getConfig();
        // An entry that fails to map (MappingFunction 1 logs it with the config's version) counts
        // as not found.
        Optional<SolneZo> liveSession = config.map(ManualChallengesJson::getManualLiveChallenges)
                .orElse(Collections.emptyList())
                .stream()
                .filter(x -> x.getChallengeId().equals(challengeId))
                .findFirst()
                .map(x -> (SolneZo) new MappingFunction(1, this, config).apply(x));

        if (liveSession.isPresent()) {
            // return if found
            return liveSession;
        } else {
            // search database
            return loadFromDatabase(challengeId);
        }
    }

    /**
     * The argument is matched against uidProperty, the column registered as feedId, not against
     * challengeIdProperty. A missing row gives empty, and so does a row that fromBundle cannot
     * map, which is also logged.
     */
    public final Optional<SolneZo> loadFromDatabase(String challengeId) {
        RuntimeAssert.assertInBackground();
        c_2 condition = ManualSolneZoRecord.uidProperty.eq(challengeId);
        EntryColumns<?>[] properties = ManualSolneZoRecord.properties;
        ManualSolneZoRecord record =
                database.database.fetchByCriterion(ManualSolneZoRecord.class, condition, properties);
        if (record != null) {
            try {
                return Optional.of(ChallengeModelFactory.fromBundle(record));
            } catch (Exception e) {
                Ln.e("ManualSolneZoRepository", e, "Cannot map Live Challenge from DB");
            }
        }
        return Optional.empty();
    }

    /**
     * The continuation runs on the background executor, so the store and its fault check happen
     * off the caller's thread. The final task's result is the stored row mapped, or null when
     * loadFromDatabase finds nothing.
     */
    public final Task2<SolneZo> fetchSolneZo(String challengeId) {
        return syncSource.fetchChallenge(challengeId)
                .continueWith(task -> {
                    // Stored as a created one is (SyncConfigContinuation); a failed fetch stores
                    // nothing, so the read below gives what the table already holds.
                    if (!task.isFaulted()) {
                        dataStore.update(task.getResult(), SyncMode.FORCE_UPDATE, null);
                    }
                    return null;
                }, Task2.BACKGROUND_EXECUTOR)
                .map(task -> loadFromDatabase(challengeId).orElse(null));
    }
}
