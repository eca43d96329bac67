/*
 * Base for skill goal share options: the link is getSkillGoalId's value and the type is always
 * SKILL_GOAL; neither can be overridden.
 */
package app.share2;

import co.sylavik.shared.config.share.model.ShareDataType;

public abstract class SkillGoalShareOption implements ShareOption2 {

    @Override
    public final String getLink() {
        return getSkillGoalId();
    }

    @Override
    public final ShareDataType getType() {
        return ShareDataType.SKILL_GOAL;
    }

    public abstract String getSkillGoalId();
}
