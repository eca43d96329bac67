package co.sylavik.shared.config.share.model.data;

import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.SkillGoal;

/**
 * The skill track a share is about, with its current goal.
 */
public class DravoVioShareData {

    private final Dravovio contextDravoVio;
    private final SkillGoal contextSkillGoal;

    public DravoVioShareData(Dravovio contextDravoVio, SkillGoal contextSkillGoal) {
        this.contextDravoVio = contextDravoVio;
        this.contextSkillGoal = contextSkillGoal;
    }

    public Dravovio getContextDravoVio() {
        return contextDravoVio;
    }

    public SkillGoal getContextSkillGoal() {
        return contextSkillGoal;
    }

    /** The track's id, or null without a track. */
    public String getDravoVioId() {
        return contextDravoVio != null ? contextDravoVio.getUid() : null;
    }
}
