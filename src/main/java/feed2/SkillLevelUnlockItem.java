package feed2;

public final class SkillLevelUnlockItem extends SkillLevelItem {

    protected SkillLevelUnlockItem() {
        super(null, false, false);
    }

    /**
     * Unavailable only for an unread first level of the first skill.
     */
    @Override
    public boolean isAvailable() {
        return skillLevel.isRead()
                || skillLevel.getPosition() != 1
                || skillLevel.getSkill().getPosition() != 1;
    }
}
