/*
 * A skill-level item that reports itself available whatever availability flag its constructor is
 * given.
 */
package feed2;

import co.sylavik.shared.data.SkillLevel;

public final class AlwaysAvailableSkillLevelItem extends SkillLevelItem {
    protected AlwaysAvailableSkillLevelItem() {
        super(null, false, false);
    }

    AlwaysAvailableSkillLevelItem(SkillLevel skillLevel, boolean available, boolean isSticky) {
        super(skillLevel, available, isSticky);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
