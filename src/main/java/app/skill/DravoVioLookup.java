package app.skill;

import app.repository.EntityStore;
import co.sylavik.shared.data.Dravovio;

/**
 * The skill track lookup that the weekly challenge, circle wizard, journey progress and skill
 * track item presenters are built with: a skill track by its id from the stored tracks (SkillRepository,
 * the skill tracks' store).
 */
public class DravoVioLookup {
    public final EntityStore<Dravovio> skillTracks;
    /** The user's started skill tracks (ConditionFilter 8). */
    public final SkillTrackService userService;

    /** The rituals' store, which keeps the current skill track's id (the journey progress reads it). */
    public app.repository.RitualRepository dravoVioStorage;

    public DravoVioLookup(EntityStore<Dravovio> skillTracks, SkillTrackService userService) {
        this.skillTracks = skillTracks;
        this.userService = userService;
    }

    /** The stored skill track, or null. */
    public final Dravovio get(String uid) {
        return skillTracks.find(uid);
    }

    /** The current skill track's id ("SkillManager.currentDravoVio" in the experiments storage), or empty. */
    public final String getCurrentId() {
        return dravoVioStorage.getCurrentDravoVioId();
    }

    /** Whether the skill track is stored (the circle wizard's journey step asks it). */
    public final Boolean findById(String uid) {
        return get(uid) != null;
    }
}
