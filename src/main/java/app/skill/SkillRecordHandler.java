/*
 * Opens a skill level that is still locked, then activates it and, for a content level, clears its
 * skill's track levels through DravoVioCleaner.
 */
package app.skill;

import app.repository.RitualRepository;
import co.sylavik.shared.data.SkillLevel;

public final class SkillRecordHandler {
    public final RitualRepository user;
    public final DravoVioCleaner chainUnlocker;
    public final SkillLevelActivator progressUpdater;
    public final SkillGoalUnlocker validator;

    public SkillRecordHandler(SkillGoalUnlocker validator, RitualRepository user, SkillLevelActivator progressUpdater, DravoVioCleaner chainUnlocker) {
        this.validator = validator;
        this.user = user;
        this.progressUpdater = progressUpdater;
        this.chainUnlocker = chainUnlocker;
    }

    public final void processRecord(SkillLevel skillLevel) {
        // Nothing happens for a null level or when unlockIfLocked returns false. Saving,
        // activation and cleanup run only for a level this call actually opened.
        if (skillLevel != null && validator.unlockIfLocked(skillLevel)) {
            user.database.save(skillLevel, 0);
            progressUpdater.activate(skillLevel, false);


            if (skillLevel.isContent()) {
                String skillId = skillLevel.getSkill().getUid();
                chainUnlocker.removeTrackSkillLevels(skillId);
            }
        }
    }
}
