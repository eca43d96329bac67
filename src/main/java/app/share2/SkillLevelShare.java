package app.share2;

/**
 * A share deep link's request to share a skill level.
 */
public final class SkillLevelShare extends SkillLevelShareOption {
    private final ShareTarget target;
    private final String skillLevelId;

    public SkillLevelShare(ShareTarget target, String skillLevelId) {
        this.target = target;
        this.skillLevelId = skillLevelId;
    }

    @Override
    public ShareTarget getTarget() {
        return target;
    }

    @Override
    public String getSkillLevelId() {
        return skillLevelId;
    }
}
