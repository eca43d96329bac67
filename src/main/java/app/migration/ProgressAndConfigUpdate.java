/*
 * Runs one of two updates chosen by taskId, and the meaning of the three raw providers changes
 * with that id. Id 0 counts completed GOAL levels across every skill of each challenge record,
 * then marks the record COMPLETED or IN_PROGRESS. Any other id overwrites the stored content
 * config JSON with the injected ContentConfig serialized. Provider types must match the id, or the
 * casts fail with ClassCastException when execute runs.
 */
package app.migration;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.source.remote.ContentConfig;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JsonMapper;

import java.util.ArrayList;
import java.util.Iterator;

import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.DravoVioRepository;
import app.storage.AsyncStorage;
import app.storage.StorageProvider;
import app.updates.AppUpdate;

public final class ProgressAndConfigUpdate implements AppUpdate {
    public final int taskId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    public ProgressAndConfigUpdate(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, int i) {
        this.taskId = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final void execute() {
        int i = this.taskId;
        // The local names cross over: provider is thirdProvider and provider3 is firstProvider,
        // which matters when reading the casts in each case.
        javax.inject.Provider provider = this.thirdProvider;
        javax.inject.Provider provider2 = this.secondProvider;
        javax.inject.Provider provider3 = this.firstProvider;
        switch (i) {
            case 0:
                ChallengeRepository challengeRepository = (ChallengeRepository) provider3.get();
                DravoVioRepository dravoVioRepository = (DravoVioRepository) provider2.get();
                GoalRepository goalRepository = (GoalRepository) provider.get();
                // The cast relies on getAll returning an ArrayList.
                Iterator it = ((ArrayList) challengeRepository.getAll()).iterator();
                while (it.hasNext()) {
                    Dravovio dravovio = (Dravovio) it.next();
                    Iterator skillIterator = dravoVioRepository.listBySkill(dravovio.getUid()).iterator();
                    // The counter is reset per challenge record and accumulates across all of that
                    // record's skills and levels.
                    int completedGoals = 0;
                    while (skillIterator.hasNext()) {
                        Skill skill = (Skill) skillIterator.next();
                        Iterator it2 = ((ArrayList) goalRepository.listBySkill(skill.getUid())).iterator();
                        while (it2.hasNext()) {
                            SkillLevel skillLevel = (SkillLevel) it2.next();
                            // Only GOAL-type levels count; levels of any other type never affect
                            // the total.
                            if (skillLevel.getType() == GoalType.GOAL) {
                                completedGoals = (skillLevel.getState() == GoalState.COMPLETED ? 1 : 0) + completedGoals;
                            }
                        }
                    }

                    // Example: skillCountColumn 3 with 3 completed GOAL levels gives COMPLETED.
                    // With 2 completed and the record started, it gives IN_PROGRESS. With 2
                    // completed and the record not started, the record is neither changed nor
                    // passed to the database.
                    if (dravovio.get(Dravovio.skillCountColumn).intValue() == completedGoals) {
                        dravovio.setState(GoalState.COMPLETED);
                        challengeRepository.database.J(dravovio, 0);
                    } else if (dravovio.get(Dravovio.startedColumn).booleanValue()) {
                        dravovio.setState(GoalState.IN_PROGRESS);
                        challengeRepository.database.J(dravovio, 0);
                    }
                }
                return;
            default:
                StorageProvider storageProvider = (StorageProvider) provider3.get();
                JsonMapper jsonMapper = (JsonMapper) provider2.get();
                ContentConfig contentConfig = (ContentConfig) provider.get();
                AsyncStorage defaultStorage = storageProvider.getDefaultStorage();
                // When no config is stored yet, nothing is written.
                if (defaultStorage.contains("key_content_config")) {
                    // The previous JSON is read only so it can be included in the error log.
                    String string = defaultStorage.getString("key_content_config", null);
                    try {
                        // The stored value is replaced wholesale with the injected config, not
                        // merged with the old JSON.
                        defaultStorage.putString("key_content_config", jsonMapper.toJson(contentConfig, ContentConfig.class));
                        return;
                    } catch (JSONStructureException e2) {
                        // A serialization failure is logged with the previous JSON, and the old
                        // value stays in storage.
                        Ln.e("VersionUpdate28", e2, "onUpdate_33503: Failed to update Content Config contentConfig=[ " + string + " ]");
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
