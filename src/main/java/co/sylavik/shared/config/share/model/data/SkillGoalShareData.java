package co.sylavik.shared.config.share.model.data;

import co.sylavik.shared.data.SkillGoal;

/**
 * A skill goal to share and the link the share opens.
 */
public class SkillGoalShareData {

    private final SkillGoal contextSkillGoal;
    private final String link;

    public SkillGoalShareData(SkillGoal contextSkillGoal, String link) {
        this.contextSkillGoal = contextSkillGoal;
        this.link = link;
    }

    public SkillGoal getContextSkillGoal() {
        return contextSkillGoal;
    }

    public String getLink() {
        return link;
    }
}
