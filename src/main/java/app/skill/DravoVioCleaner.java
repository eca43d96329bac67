package app.skill;

import co.sylavik.shared.data.SkillLevel;

import app.repository.SkillRepository;

import co.sylavik.shared.data.Dravovio;

/**
 * Marks a skill track as started; deletes a skill's levels.
 */
public final class DravoVioCleaner {
    public final SkillRepository skillRepository;

    public DravoVioCleaner(SkillRepository skillRepository) {
        this.skillRepository = skillRepository;
    }

    /** An unknown track, or one already started, is left as it is. */
    public final void markStarted(String dravoVioId) {
        Dravovio dravovio = skillRepository.find(dravoVioId);
        if (dravovio == null || Boolean.TRUE.equals(dravovio.get(Dravovio.startedColumn))) {
            return;
        }
        dravovio.set(Dravovio.startedColumn, Boolean.TRUE);
        skillRepository.isStored(dravovio);
    }

    /**
     * Deletes the skill levels of the skill (SkillRecordHandler.processRecord, after one of its
     * content levels is saved and activated).
     */
    public final void removeTrackSkillLevels(String skillId) {
        skillRepository.database.deleteWhere(SkillLevel.class, SkillLevel.skillIdProperty.eq(skillId));
    }
}
