package app.skilllevel.content;

import co.sylavik.shared.data.SkillLevel;

/**
 * A page of the content pager: ContentVideoFragment hands each of its pages the loaded skill
 * level and tells them when the content pauses.
 */
public interface ContentListener {

    void onGoalUpdated(SkillLevel skillLevel, SkillLevel skillLevelGoal);

    default void onContentPaused() {
    }
}
