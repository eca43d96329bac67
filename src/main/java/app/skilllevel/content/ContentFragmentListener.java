package app.skilllevel.content;

import co.sylavik.shared.data.SkillLevel;

import levelcontent.SkillLevelListener;

/**
 * A content screen fed by its ContentContractManager: the loaded level goes on as a goal update.
 */
public interface ContentFragmentListener extends ContentListener, SkillLevelListener {

    @Override
    default void onSkillLevelLoaded(SkillLevel skillLevel, SkillLevel skillLevelGoal) {
        onGoalUpdated(skillLevel, skillLevelGoal);
    }
}
