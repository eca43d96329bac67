/*
 * Marks a skill as UNLOCKED and records the time of the unlock in the SkillManager namespace of
 * ExperimentStorage.
 */
package app.skill;

import app.repository.DravoVioRepository;
import app.storage.ExperimentStorage;
import app.time.Clock;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.enums.GoalState;
import org.joda.time.DateTime;

public final class SkillUnlockRecorder {
    public final DravoVioRepository store;
    public final Clock clock;
    public final ExperimentStorage preferences;

    public SkillUnlockRecorder(DravoVioRepository store, Clock clock, ExperimentStorage preferences) {
        this.store = store;
        this.clock = clock;
        this.preferences = preferences;
    }


    public final void unlock(Skill skill) {
        skill.setState(GoalState.UNLOCKED);
        store.database.J(skill, 0);
        String uid = skill.getUid();
        DateTime unlockDate = clock.now();
        // Each skill has its own key, so unlocks of other skills do not touch it. Example: skill
        // uid abc gives the key skillUnlockDate_abc.
        String key = "skillUnlockDate_" + uid;
        preferences.setDate("SkillManager", key, unlockDate);
    }
}
