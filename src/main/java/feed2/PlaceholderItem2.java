package feed2;

import co.sylavik.shared.data.SkillLevel;

public final class PlaceholderItem2 extends SkillLevelItem {
    protected PlaceholderItem2() {
        super(null, false, false);
    }

    PlaceholderItem2(SkillLevel skillLevel, boolean available, boolean isSticky) {
        super(skillLevel, available, isSticky);
    }

    /**
     * Always true, whatever availability flag the constructor received.
     */
    @Override
    public final boolean isAvailable() {
        return true;
    }
}
