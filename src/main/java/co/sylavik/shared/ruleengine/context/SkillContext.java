package co.sylavik.shared.ruleengine.context;

import co.sylavik.shared.data.Skill;

import app.repository.GoalRepository;

/**
 * A skill as rule scripts see it: the current skill of a journey (DravoVioContext), whose levels
 * the rule actions look up by its id.
 */
public class SkillContext {
    private final Skill skill;
    private final GoalRepository skillLevelRepository;

    public SkillContext(Skill skill, GoalRepository skillLevelRepository) {
        this.skill = skill;
        this.skillLevelRepository = skillLevelRepository;
    }

    public String getId() {
        return skill.getUid();
    }

    @Override
    public String toString() {
        return "SkillContext{skill=" + skill + '}';
    }
}
