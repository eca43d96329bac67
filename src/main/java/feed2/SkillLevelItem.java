/*
 * Base for feed items built from a SkillLevel. The headline sent time serves as the item time, and
 * the key comes from the skill level's uid. Subclasses cannot change the key, the time, the hidden
 * rule or the text form, because those methods are final.
 */
package feed2;

import co.sylavik.shared.data.SkillLevel;

import org.joda.time.DateTime;

/**
 * Base class for feed items derived from {@link SkillLevel}s.
 */
public abstract class SkillLevelItem extends TimedItem {

    public final SkillLevel skillLevel;
    public final boolean isLocked;

    public SkillLevelItem(SkillLevel skillLevel,
                          boolean isAvailable,
                          boolean isLocked) {
        super(skillLevel.getHeadLineSentAt(), isAvailable);
        this.skillLevel = skillLevel;
        this.isLocked = isLocked;
    }

    @Override
    public final String getKey() {
        return "SkillLevel_" + skillLevel.getUid();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        SkillLevelItem that = (SkillLevelItem) o;
        // Compares the skill level and the lock flag once the class and parent checks have passed.
        return skillLevel.equals(that.skillLevel) && isLocked == that.isLocked;
    }

    @Override
    public final boolean isHidden() {
        // A locked item is never hidden; for an unlocked item the parent's answer stands.
        return !isLocked && super.isHidden();
    }

    @Override
    public final DateTime getTime() {
        return skillLevel.getHeadLineSentAt();
    }

    @Override
    public final String toString() {
        return "SkillLevelItem{" +
                "skillLevel=" + skillLevel +
                '}';
    }
}
