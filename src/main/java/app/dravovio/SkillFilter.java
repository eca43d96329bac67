package app.dravovio;

import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteSkill;

import java.util.function.Predicate;

/**
 * Keeps the skills that carry a goal; with activeGoalsOnly, only those whose goal is not deleted.
 */
public final class SkillFilter implements Predicate<RemoteSkill> {
    public final boolean activeGoalsOnly;

    public SkillFilter(boolean activeGoalsOnly) {
        this.activeGoalsOnly = activeGoalsOnly;
    }

    @Override
    public boolean test(RemoteSkill skill) {
        return skill.getGoal() != null && (!activeGoalsOnly || !skill.getGoal().isDeleted());
    }
}
