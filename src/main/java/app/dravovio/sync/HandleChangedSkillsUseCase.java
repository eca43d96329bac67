/*
 * Decides during sync whether the locally stored skills of one DravoVio must be dropped. It looks
 * up the DravoVio record and compares its stored blueprint id and ordered local skill ids with the
 * incoming blueprint id and remote skill ids. It then either returns, deletes the related skill
 * goal and skill level rows through removeRecords, or throws when the affected DravoVio is the one
 * held in dravoVioProvider.
 */
package app.dravovio.sync;

import app.alnotra.listeners.ConfigMapper;

import app.editorial.ValueExtractor;

import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.SkillGoalRepository;
import app.repository.DravoVioRepository;

import app.storage.StringPreference;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.feature.sync.content.entities.dravovio.SkillListChangedForCurrentDravoVioException;
import co.sylavik.shared.util.RuntimeAssert;

import com.yahoo.squidb.data.AbstractModel;

import java.util.List;
import java.util.stream.Collectors;

import md0.r_2;

public final class HandleChangedSkillsUseCase {
    private static final String TAG = "HandleChangedSkillsDuringSyncUseCase";
    public final DravoVioRepository skillStore;
    public final StringPreference dravoVioProvider;
    public final GoalRepository skillLevelStore;
    public final SkillGoalRepository skillGoalStore;
    public final ChallengeRepository dravoVioStore;

    public HandleChangedSkillsUseCase(StringPreference dravoVioProvider, DravoVioRepository skillStore, GoalRepository skillLevelStore, SkillGoalRepository skillGoalStore, ChallengeRepository dravoVioStore) {
        this.skillStore = skillStore;
        this.dravoVioProvider = dravoVioProvider;
        this.skillLevelStore = skillLevelStore;
        this.skillGoalStore = skillGoalStore;
        this.dravoVioStore = dravoVioStore;
    }

    public void handleChangedSkills(String dravoVioId, String blueprintId, List<String> remoteSkillIds) throws SkillListChangedForCurrentDravoVioException {
        // Must run off the main thread, because the lookups and deletions below run synchronously.
        RuntimeAssert.assertInBackground();
        boolean requiresPersonalisation = blueprintId != null;
        AbstractModel dravoVioRecord = this.dravoVioStore.find(dravoVioId);
        if (dravoVioRecord == null) {
            return;
        }
        boolean isPersonalised = ((String) dravoVioRecord.get(Dravovio.blueprintIdColumn)) != null;
        // Nothing is done when neither the stored record nor the incoming data has a blueprint id;
        // an unknown DravoVio id already returned above.
        if (!isPersonalised && !requiresPersonalisation) {
            return;
        }
        List<String> oldSkillIds = (List) this.skillStore.listBySkill(dravoVioId).stream().map(new ValueExtractor(21)).collect(Collectors.toList());
        // A record without a stored blueprint that now receives one drops all of its old records,
        // whatever the remote list holds.
        if (!isPersonalised) {
            Ln.i(TAG, "Removed %d records for %s DravoVio, to cleanup before personalisation", Integer.valueOf(removeRecords(oldSkillIds)), dravoVioId);
        } else {
            int count = oldSkillIds.size();
            int remoteCount = remoteSkillIds.size();
            boolean hasChanges = true;
            checkChanges: {
                // With no local skills the lists count as unchanged, so nothing is removed even if
                // the remote list is not empty.
                if (count != 0) {
                    if (requiresPersonalisation) {
                        // only the skills present in both lists have to match
                        remoteCount = Math.min(count, remoteCount);
                    } else if (count != remoteCount) {
                        break checkChanges;
                    }
                    // For example, local [a, b, c] against remote [a, b] compares two positions
                    // and finds no change when a blueprint id is given. Without one, the differing
                    // sizes already count as a change.
                    for (int index = 0; index < remoteCount; index++) {
                        if (!oldSkillIds.get(index).equals(remoteSkillIds.get(index))) {
                            break checkChanges;
                        }
                    }
                }
                hasChanges = false;
            }
            if (!hasChanges) {
                return;
            }
            boolean isCurrentDravoVio = dravoVioId.equals(this.dravoVioProvider.getValue());
            if (isCurrentDravoVio) {
                // Records of the DravoVio currently held in the preference are not deleted on this
                // path; the exception leaves the case to the caller.
                throw new SkillListChangedForCurrentDravoVioException(String.format("Trying to sync in-progress DravoVio %s, but the list of Skills changed to: %s", new Object[]{dravoVioId, remoteSkillIds}));
            }
            Ln.i(TAG, "Removed %d records for %s DravoVio, because of the changed list of Skills", Integer.valueOf(removeRecords(oldSkillIds)), dravoVioId);
        }
    }

    public int removeRecords(List<String> skillIds) {
        // The goal id list is fully collected, with duplicates removed, before any row is deleted.
        List<String> skillGoalIds = (List) skillIds.stream().flatMap(new ConfigMapper(this, 13)).distinct().collect(Collectors.toList());
        SkillGoalRepository skillGoalRepository = this.skillGoalStore;
        r_2 filter = SkillGoal.idColumn.in(skillGoalIds);
        // The total adds the rows deleted from SkillGoal, the rows deleted from SkillLevel for
        // each skill id, and the value skillStore.indexOf returns for each id.
        int totalRemoved = 0 + skillGoalRepository.database.deleteWhere(SkillGoal.class, filter);
        for (String skillId : skillIds) {
            GoalRepository goalRepository = this.skillLevelStore;
            totalRemoved += goalRepository.database.deleteWhere(SkillLevel.class, SkillLevel.skillIdProperty.eq(skillId));
            totalRemoved += this.skillStore.indexOf(skillId);
        }
        return totalRemoved;
    }
}
