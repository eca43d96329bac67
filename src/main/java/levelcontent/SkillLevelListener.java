package levelcontent;

import co.sylavik.shared.data.SkillLevel;

/**
 * Told by ContentContractManager when its skill level has loaded (the level and its goal level),
 * or that there is none.
 */
public interface SkillLevelListener {

    void onSkillLevelLoaded(SkillLevel skillLevel, SkillLevel skillLevelGoal);

    default void onEmpty() {
    }
}
