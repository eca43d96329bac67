package skillgoals;

import app.repository.DravoVioRepository;
import app.skill.SkillManager;
import appconfig.ResourceProvider;

/**
 * Built by app.factories.ServiceFactory2 (case 7) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class SkillGoalPresenter {
    public final DravoVioRepository dravoVioRepository;
    public final SkillManager skillManager;
    public final SkillGoalStorage skillGoalStorage;
    public final ResourceProvider resourceProvider;

    public SkillGoalPresenter(DravoVioRepository dravoVioRepository, SkillManager skillManager, SkillGoalStorage skillGoalStorage, ResourceProvider resourceProvider) {
        this.dravoVioRepository = dravoVioRepository;
        this.skillManager = skillManager;
        this.skillGoalStorage = skillGoalStorage;
        this.resourceProvider = resourceProvider;
    }
}
