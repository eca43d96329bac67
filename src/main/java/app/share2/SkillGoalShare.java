package app.share2;

/**
 * A share deep link's request to share a skill goal.
 */
public final class SkillGoalShare extends SkillGoalShareOption {
    private final ShareTarget target;
    private final String skillGoalId;

    public SkillGoalShare(ShareTarget target, String skillGoalId) {
        this.target = target;
        this.skillGoalId = skillGoalId;
    }

    @Override
    public ShareTarget getTarget() {
        return target;
    }

    @Override
    public String getSkillGoalId() {
        return skillGoalId;
    }
}
