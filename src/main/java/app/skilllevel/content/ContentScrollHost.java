package app.skilllevel.content;

import co.sylavik.shared.data.SkillLevel;

/**
 * The scrolling letter screen (ContentFragment): a goal update binds the level to its views.
 */
public interface ContentScrollHost extends ContentFragmentListener {

    void bindSkillLevel(SkillLevel skillLevel, SkillLevel skillLevelGoal);

    @Override
    default void onGoalUpdated(SkillLevel skillLevel, SkillLevel skillLevelGoal) {
        bindSkillLevel(skillLevel, skillLevelGoal);
    }
}
