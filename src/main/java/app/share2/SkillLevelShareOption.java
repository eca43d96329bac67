/*
 * Base for skill level share options: the link is getSkillLevelId's value and the type is always
 * SKILL_LEVEL; neither can be overridden.
 */
package app.share2;

import co.sylavik.shared.config.share.model.ShareDataType;

public abstract class SkillLevelShareOption implements ShareOption2 {

    @Override
    public final String getLink() {
        return getSkillLevelId();
    }

    @Override
    public final ShareDataType getType() {
        return ShareDataType.SKILL_LEVEL;
    }

    public abstract String getSkillLevelId();
}
