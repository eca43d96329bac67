package co.sylavik.shared.ruleengine.context;

import co.sylavik.shared.data.SkillGoal;

/**
 * A skill goal as rule scripts see it; the rule actions start it by its id.
 */
public class SkillGoalContext {
    private final SkillGoal skillGoal;

    public SkillGoalContext(SkillGoal skillGoal) {
        this.skillGoal = skillGoal;
    }

    public String getId() {
        return skillGoal.getUid();
    }

    @Override
    public String toString() {
        return "SkillGoalContext{skillGoal=" + skillGoal + '}';
    }
}
