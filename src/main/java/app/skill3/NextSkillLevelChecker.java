package app.skill3;

import app.repository.DravoVioRepository;
import app.repository.RitualRepository;

import co.sylavik.shared.data.Skill;

/**
 * Whether the current skill track goes on after the skill of the level a goal page shows (the
 * skip's answer, app.work.tasks.MultiTask 24): a skill at the next position of the track, as a
 * completed goal looks up its next skill (app.home.CompleteRitualCall).
 */
public final class NextSkillLevelChecker {
    public final DravoVioRepository skills;
    /** Knows the current skill track's id. */
    public final RitualRepository tracks;
    /** The page's loaded state; set by the presenter before the skip. */
    public SkillLevelPresenterData state;

    public NextSkillLevelChecker(DravoVioRepository skills, RitualRepository tracks) {
        this.skills = skills;
        this.tracks = tracks;
    }

    public boolean hasNext() {
        Skill skill = state.skillLevel.getSkill();
        return skill != null && skill.getPosition() != null
                && skills.findBySkillAndPosition(skill.getPosition() + 1, tracks.getCurrentDravoVioId()) != null;
    }
}
