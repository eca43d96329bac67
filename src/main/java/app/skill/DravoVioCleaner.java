package app.skill;

import app.repository.SkillRepository;

import co.sylavik.shared.data.Dravovio;

/**
 * Marks a skill track as started.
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
}
