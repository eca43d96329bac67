/*
 * A skill-level feed item whose availability is computed from the skill level's read state and
 * positions.
 */
package feed2;

import co.sylavik.shared.data.SkillLevel;

public final class SkillLevelUnlockItem extends SkillLevelItem {

    protected SkillLevelUnlockItem() {
        super(null, false, false);
    }

    public SkillLevelUnlockItem(SkillLevel skillLevel, boolean isAvailable, boolean isLocked) {
        super(skillLevel, isAvailable, isLocked);
    }

    @Override
    public boolean isAvailable() {
        // Only an unread level at position 1 of a skill at position 1 is unavailable. Once that
        // level is read, or for any other level, the item is available.
        return skillLevel.isRead()
                || skillLevel.getPosition() != 1
                || skillLevel.getSkill().getPosition() != 1;
    }
}
